package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/JiaXiuGuiYangHotDetailActivity. */
public class JiaXiuGuiYangHotDetailActivity extends Activity {
}
