package com.dravator.basic.subscribe.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The short-video list of a media account, opened at one video of its content list (its page, position, type,
 * account and owner flag in the extras; the list's items in NewsListCache). Plain: it shows nothing yet.
 */
public class MediaShortVideoListActivity extends Activity {

    public static void startAction(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, MediaShortVideoListActivity.class).putExtras(bundle));
    }
}
