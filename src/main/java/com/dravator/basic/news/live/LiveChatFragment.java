package com.dravator.basic.news.live;

import androidx.fragment.app.Fragment;

/** The page of the route /news/LiveChatFragment. */
public class LiveChatFragment extends Fragment {
}
