package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/LiveNewOnListFragment. */
public class LiveNewOnListFragment extends Fragment {
}
