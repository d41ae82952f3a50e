package com.dravator.basic.news.vr.activity;

import android.app.Activity;

/** The screen of the route /news/VRVideoActivity. */
public class VRVideoActivity extends Activity {
}
