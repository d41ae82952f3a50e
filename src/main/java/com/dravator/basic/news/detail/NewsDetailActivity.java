package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/webDetail. */
public class NewsDetailActivity extends Activity {
}
