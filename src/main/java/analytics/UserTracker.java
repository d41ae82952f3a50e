package analytics;

import android.util.Log;

/** The user the page analytics are recorded for (written to the log, no analytics service is served here). */
public class UserTracker {

    public static void setUserId(String userId) {
        Log.i("AnalyticsTracker", "user " + userId);
    }
}
