/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.CommonUtil (the video player library is not
 * served by the registry): the two screen measures the news list reads.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.content.res.Resources;

public class CommonUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
