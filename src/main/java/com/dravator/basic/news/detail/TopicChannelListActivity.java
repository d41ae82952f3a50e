package com.dravator.basic.news.detail;

import android.app.Activity;

/** The screen of the route /news/topicChannelList. */
public class TopicChannelListActivity extends Activity {
}
