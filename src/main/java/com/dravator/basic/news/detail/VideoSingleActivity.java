package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/videoSingleDetail. */
public class VideoSingleActivity extends Activity {
}
