package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/AudioDetail. */
public class AudioDetailActivity extends Activity {
}
