package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/topicDetail. */
public class SpecialActivity extends Activity {
}
