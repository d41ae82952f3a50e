package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/NewsCalendarFragment. */
public class NewsCalendarFragment extends Fragment {
}
