package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/liveFragment. */
public class LiveFragment extends Fragment {
}
