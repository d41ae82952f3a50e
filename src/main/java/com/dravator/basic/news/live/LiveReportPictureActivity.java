package com.dravator.basic.news.live;

import android.app.Activity;

/** The screen of the route /news/LiveReportPictureActivity. */
public class LiveReportPictureActivity extends Activity {
}
