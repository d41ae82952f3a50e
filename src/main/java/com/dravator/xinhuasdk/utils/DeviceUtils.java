package com.dravator.xinhuasdk.utils;

import android.content.Context;

public class DeviceUtils {

    /** Density-independent pixels to pixels on this device. */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
