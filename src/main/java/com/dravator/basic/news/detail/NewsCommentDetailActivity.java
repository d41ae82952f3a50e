package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/NewsCommentDetailActivity. */
public class NewsCommentDetailActivity extends Activity {
}
