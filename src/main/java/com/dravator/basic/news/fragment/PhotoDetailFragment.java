package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/PhotoDetailFragment. */
public class PhotoDetailFragment extends Fragment {
}
