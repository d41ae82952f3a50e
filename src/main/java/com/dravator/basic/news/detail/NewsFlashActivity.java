package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/NewsFlashActivity. */
public class NewsFlashActivity extends Activity {
}
