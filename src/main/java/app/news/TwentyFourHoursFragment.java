package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/TwentyFourHoursFragment. */
public class TwentyFourHoursFragment extends Fragment {
}
