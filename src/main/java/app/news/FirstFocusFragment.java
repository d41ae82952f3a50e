package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/FirstFocusFragment. */
public class FirstFocusFragment extends Fragment {
}
