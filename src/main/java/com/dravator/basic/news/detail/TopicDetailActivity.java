package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/TopicDetailActivity. */
public class TopicDetailActivity extends Activity {
}
