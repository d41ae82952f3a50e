package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/LabelNewsFragment. */
public class LabelNewsFragment extends Fragment {
}
