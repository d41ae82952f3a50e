package com.dravator.basic.news.activity;

import android.app.Activity;

/** The screen of the route /news/OherSitePayActivity. */
public class OtherSitePayActivity extends Activity {
}
