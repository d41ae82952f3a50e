package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/voteDetail. */
public class VoteDetailActivity extends Activity {
}
