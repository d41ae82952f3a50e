package statistics;

import android.util.Log;

/** Reports the news actions that have no place in the page analytics (saving a poster image). */
public class NewsStatistics {

    private static final String TAG = "NewsStatistics";
    private static final NewsStatistics INSTANCE = new NewsStatistics();

    public static NewsStatistics getInstance() {
        return INSTANCE;
    }

    public void trackSaveImage(String id, String label, String url, String channelId) {
        Log.i(TAG, "save_image id=" + id + " label=" + label + " url=" + url + " channel=" + channelId);
    }
}
