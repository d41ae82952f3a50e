package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/LiveNewSearchFragment. */
public class LiveNewSearchFragment extends Fragment {
}
