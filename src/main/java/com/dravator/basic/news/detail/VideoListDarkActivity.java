package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/VideoListDark. */
public class VideoListDarkActivity extends Activity {
}
