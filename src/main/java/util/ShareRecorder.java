package util;

import android.content.Context;

import qg.AppContextHolder;
import qg.PrefsUtil;

/** Counts the shares of each link per platform in the app's settings (key share_count_&lt;platform&gt;_&lt;url&gt;). */
public class ShareRecorder {

    private static final ShareRecorder INSTANCE = new ShareRecorder();

    public static ShareRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String url, String platformName) {
        Context context = AppContextHolder.getContext();
        String key = "share_count_" + platformName + "_" + url;
        PrefsUtil.putInt(context, key, PrefsUtil.getInt(context, key, 0) + 1);
    }
}
