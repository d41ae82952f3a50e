/*
 * Writes page analytics records to the log as info lines under one tag. Each record is one static
 * call, and no state is kept between calls. Every line starts with a keyword (view, click, start,
 * duration, exit, switch, event, action, user) so the kinds can be told apart. Pages are always
 * rendered through describe.
 */
package analytics;

import android.util.Log;

import com.dravator.module_uar.bean.param.PageInfoBean;

/**
 * The page analytics: views, clicks, durations and switches of pages. No analytics service is served here:
 * each record goes to the log under the tag AnalyticsTracker.
 */
public class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";

    /**
     * A null page reads as none instead of failing, so trackSwitch(null, page) logs "switch none
     * -> " followed by the page's content type and title.
     */
    private static String describe(PageInfoBean page) {
        return page == null ? "none" : page.getContentType() + " " + page.getTitle();
    }

    public static void trackView(PageInfoBean page) {
        Log.i(TAG, "view " + describe(page));
    }

    public static void trackViewWithState(boolean state, PageInfoBean page) {
        Log.i(TAG, "view " + state + " " + describe(page));
    }

    public static void trackClick(PageInfoBean page) {
        Log.i(TAG, "click " + describe(page));
    }

    public static void trackStart() {
        Log.i(TAG, "start");
    }

    public static void trackPageStart() {
        Log.i(TAG, "page start");
    }

    /**
     * In the line, seconds comes before traffic, though seconds is the last argument.
     */
    public static void trackDuration(PageInfoBean page, double traffic, double seconds) {
        Log.i(TAG, "duration " + seconds + "s traffic " + traffic + " " + describe(page));
    }

    public static void trackExit(PageInfoBean page) {
        Log.i(TAG, "exit " + describe(page));
    }

    public static void trackSwitch(PageInfoBean from, PageInfoBean to) {
        Log.i(TAG, "switch " + describe(from) + " -> " + describe(to));
    }

    public static void trackEvent(boolean state, int eventId, String value) {
        Log.i(TAG, "event " + eventId + " " + state + " " + value);
    }

    public static void trackAction(String action) {
        Log.i(TAG, "action " + action);
    }

    public static void setUser(String id, String name, String phone, String sex) {
        Log.i(TAG, "user " + id + " " + name);
    }
}
