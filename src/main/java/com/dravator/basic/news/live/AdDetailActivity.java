package com.dravator.basic.news.live;

import android.app.Activity;

/** The screen of the route /news/AdDetailActivity. */
public class AdDetailActivity extends Activity {
}
