package com.dravator.basic.news.fragment;

import androidx.fragment.app.Fragment;

/** The page of the route /news/fragment/CqljPolicyFragment. */
public class CqljPolicyFragment extends Fragment {
}
