package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/LiveOnListFragment. */
public class LiveOnListFragment extends Fragment {
}
