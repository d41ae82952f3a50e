package com.dravator.basic.news.Topic;

import androidx.fragment.app.Fragment;

/** The page of the route /news/topicFragment. */
public class TopicFragment extends Fragment {
}
