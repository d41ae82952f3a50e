package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/CustomRatioNewsFragment. */
public class CustomRatioNewsFragment extends Fragment {
}
