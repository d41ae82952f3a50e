package app.news.util;

import android.util.Log;

import java.util.HashMap;

/**
 * Records the user's collects and praises (keys id, title, url, channel_name, content_type) for the
 * statistics service. Plain: logs.
 */
public class NewsActionTracker {

    private static final NewsActionTracker INSTANCE = new NewsActionTracker();

    public static NewsActionTracker getInstance() {
        return INSTANCE;
    }

    public void trackCollect(HashMap<String, String> map) {
        Log.d("NewsActionTracker", "collect " + map);
    }

    public void trackCancelCollect(HashMap<String, String> map) {
        Log.d("NewsActionTracker", "cancel collect " + map);
    }

    public void trackPraise(HashMap<String, String> map) {
        Log.d("NewsActionTracker", "praise " + map);
    }

    public void trackCancelPraise(HashMap<String, String> map) {
        Log.d("NewsActionTracker", "cancel praise " + map);
    }
}
