package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/ChildChannelS4. */
public class ChildChannelS4Fragment extends Fragment {
}
