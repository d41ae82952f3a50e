package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/liveNewFragment. */
public class LiveNewFragment extends Fragment {
}
