package app.news.util;

import android.util.Log;

import java.util.HashMap;

/**
 * Tracks the user's actions on news items (share, collect, praise; keys id, title, url, channel_name,
 * content_type) in the log under the tag NewsAction.
 */
public class NewsActionTracker {

    private static final NewsActionTracker INSTANCE = new NewsActionTracker();

    public static NewsActionTracker getInstance() {
        return INSTANCE;
    }

    public void trackShare(HashMap<String, String> params) {
        Log.i("NewsAction", "share " + params);
    }

    public void trackCollect(HashMap<String, String> params) {
        Log.i("NewsAction", "collect " + params);
    }

    public void trackCancelCollect(HashMap<String, String> params) {
        Log.i("NewsAction", "cancel collect " + params);
    }

    public void trackPraise(HashMap<String, String> params) {
        Log.i("NewsAction", "praise " + params);
    }

    public void trackCancelPraise(HashMap<String, String> params) {
        Log.i("NewsAction", "cancel praise " + params);
    }
}
