package com.dravator.basic.news.activity;

import android.app.Activity;

/** The screen of the route /news/activity/LiveNewOnListActivity. */
public class LiveNewOnListActivity extends Activity {
}
