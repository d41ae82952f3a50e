package analytics;

import android.util.Log;

/** The app's usage events. No analytics service is served here: events go to the log. */
public class Analytics {

    private static final String TAG = "Analytics";
    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /** A page shows (enter) or goes out of sight. */
    public void trackPage(boolean enter, String name) {
        Log.d(TAG, (enter ? "page enter " : "page leave ") + name);
    }

    public void trackNewsClick(String id, String title, String channelId, String channelName, String url) {
        Log.d(TAG, "news click " + id + " " + title + " " + channelId + " " + channelName + " " + url);
    }

    /** A share that needs no platform (a copied link). */
    public void trackShareClick(String id, String title, String url, String channelId, String channelName) {
        Log.i(TAG, "share_click id=" + id + " title=" + title + " url=" + url + " channel=" + channelId + "/" + channelName);
    }

    /** A share done on a platform. */
    public void trackShareEvent(String mediaName, String id, String title, String url, String channelId, String channelName) {
        Log.i(TAG, "share media=" + mediaName + " id=" + id + " title=" + title + " url=" + url + " channel="
                + channelId + "/" + channelName);
    }

    /** add: the new state (true when collecting). */
    public void trackCollect(boolean add, String id, String title, String url, String channelId, String channelName) {
        Log.d(TAG, (add ? "collect " : "cancel collect ") + id + " " + title + " " + url + " " + channelId + " " + channelName);
    }

    public void trackPraise(String id, String title, String url, String channelId, String channelName) {
        Log.d(TAG, "praise " + id + " " + title + " " + url + " " + channelId + " " + channelName);
    }
}
