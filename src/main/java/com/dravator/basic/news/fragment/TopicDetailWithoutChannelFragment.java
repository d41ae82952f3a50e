package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/TopicDetailWithoutChannelFragment. */
public class TopicDetailWithoutChannelFragment extends Fragment {
}
