package app.news;

import androidx.fragment.app.Fragment;

/** The page of the route /news/topicChannelListFragment. */
public class TopicChannelListFragment extends Fragment {
}
