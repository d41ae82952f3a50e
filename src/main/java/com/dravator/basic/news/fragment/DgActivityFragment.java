package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/DgActivityFragment. */
public class DgActivityFragment extends Fragment {
}
