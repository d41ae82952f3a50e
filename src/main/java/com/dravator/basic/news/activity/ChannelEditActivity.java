package com.dravator.basic.news.activity;

import android.app.Activity;

/** The screen of the route /news/changeChannel. */
public class ChannelEditActivity extends Activity {
}
