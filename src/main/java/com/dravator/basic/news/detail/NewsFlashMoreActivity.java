package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/NewsFlashMoreActivity. */
public class NewsFlashMoreActivity extends Activity {
}
