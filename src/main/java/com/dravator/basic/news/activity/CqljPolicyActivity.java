package com.dravator.basic.news.activity;

import android.app.Activity;

/** The screen of the route /news/activity/CqljPolicyActivity. */
public class CqljPolicyActivity extends Activity {
}
