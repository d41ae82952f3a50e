package app.news.util;

import android.util.Log;

import java.util.HashMap;

/** Tracks the user's actions on news items (share) in the log under the tag NewsAction. */
public class NewsActionTracker {

    private static final NewsActionTracker INSTANCE = new NewsActionTracker();

    public static NewsActionTracker getInstance() {
        return INSTANCE;
    }

    public void trackShare(HashMap<String, String> params) {
        Log.i("NewsAction", "share " + params);
    }
}
