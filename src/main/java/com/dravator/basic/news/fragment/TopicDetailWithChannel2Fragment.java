package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/TopicDetailWithChannel2Fragment. */
public class TopicDetailWithChannel2Fragment extends Fragment {
}
