package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/NewsTopicOnlyImageFragment. */
public class NewsTopicOnlyImageFragment extends Fragment {
}
