package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/FirstNewsFragment. */
public class FirstNewsFragment extends Fragment {
}
