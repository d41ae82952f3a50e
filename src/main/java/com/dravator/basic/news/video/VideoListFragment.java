package com.dravator.basic.news.video;

import androidx.fragment.app.Fragment;

/** The page of the route /news/videoFragment. */
public class VideoListFragment extends Fragment {
}
