package app.news.util;

import android.util.Log;

import java.util.HashMap;

/** Tracks the user's actions on news items (share, collect, praise) in the log. */
public class NewsActionTracker {

    private static final NewsActionTracker INSTANCE = new NewsActionTracker();

    public static NewsActionTracker getInstance() {
        return INSTANCE;
    }

    public void trackShare(HashMap<String, String> params) {
        Log.i("NewsAction", "share " + params);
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
