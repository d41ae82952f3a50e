package analytics;

import android.util.Log;

/** The app's usage events. No analytics service is served here: events go to the log. */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void trackNewsClick(String id, String title, String channelId, String channelName, String url) {
        Log.d(TAG, "news click " + id + " " + title + " " + channelId + " " + channelName + " " + url);
    }

    /** add: the new state (true when collecting). */
    public void trackCollect(boolean add, String id, String title, String url, String channelId, String channelName) {
        Log.d(TAG, (add ? "collect " : "cancel collect ") + id + " " + title + " " + url + " " + channelId + " " + channelName);
    }

    public void trackPraise(String id, String title, String url, String channelId, String channelName) {
        Log.d(TAG, "praise " + id + " " + title + " " + url + " " + channelId + " " + channelName);
    }
}
