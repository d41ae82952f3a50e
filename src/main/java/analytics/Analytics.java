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
}
