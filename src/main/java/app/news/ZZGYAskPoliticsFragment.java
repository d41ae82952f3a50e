package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/ZZGYAskPoliticsFragment. */
public class ZZGYAskPoliticsFragment extends Fragment {
}
