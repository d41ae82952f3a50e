package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/photoDetail. */
public class PhotoDetailActivity extends Activity {
}
