package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/TopicDetailBFragment. */
public class TopicDetailBFragment extends Fragment {
}
