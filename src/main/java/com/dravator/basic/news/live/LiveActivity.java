package com.dravator.basic.news.live;

import android.app.Activity;

/** The screen of the route /news/liveDetail. */
public class LiveActivity extends Activity {
}
