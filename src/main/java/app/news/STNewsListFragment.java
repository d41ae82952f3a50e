package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/STNewsListFragment. */
public class STNewsListFragment extends Fragment {
}
