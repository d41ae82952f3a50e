package analytics;

import android.util.Log;

import com.dravator.module_uar.bean.param.PageInfoBean;

/** The user-behaviour analytics service: page views, clicks, durations, events. Plain: logs what it is given. */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    public static void trackView(PageInfoBean page) {
        Log.d(TAG, "view " + page);
    }

    public static void trackViewWithState(boolean state, PageInfoBean page) {
        Log.d(TAG, "view " + state + " " + page);
    }

    public static void trackClick(PageInfoBean page) {
        Log.d(TAG, "click " + page);
    }

    public static void trackStart() {
        Log.d(TAG, "start");
    }

    public static void trackPageStart() {
        Log.d(TAG, "page start");
    }

    public static void trackDuration(PageInfoBean page, double traffic, double seconds) {
        Log.d(TAG, "duration " + seconds + " " + page);
    }

    public static void trackExit(PageInfoBean page) {
        Log.d(TAG, "exit " + page);
    }

    public static void trackSwitch(PageInfoBean from, PageInfoBean to) {
        Log.d(TAG, "switch " + from + " " + to);
    }

    public static void trackEvent(boolean on, int eventId, String value) {
        Log.d(TAG, "event " + eventId + " " + on + " " + value);
    }

    public static void trackAction(String action) {
        Log.d(TAG, "action " + action);
    }

    public static void setUser(String id, String username, String phone, String sex) {
        Log.d(TAG, "user " + id);
    }
}
