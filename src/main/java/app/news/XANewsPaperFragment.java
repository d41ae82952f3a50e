package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/XANewsPaperFragment. */
public class XANewsPaperFragment extends Fragment {
}
