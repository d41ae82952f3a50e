package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/videoDetail. */
public class VideoDetailActivity extends Activity {
}
