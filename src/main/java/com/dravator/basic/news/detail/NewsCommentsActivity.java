package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/NewsCommentsActivity. */
public class NewsCommentsActivity extends Activity {
}
