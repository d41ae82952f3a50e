package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/DistrictFragment. */
public class DistrictFragment extends Fragment {
}
