package analytics;

import android.util.Log;

/** Tells the analytics service which user is signed in. Plain: logs. */
public class UserTracker {

    public static void setUserId(String id) {
        Log.d("UserTracker", "user " + id);
    }
}
