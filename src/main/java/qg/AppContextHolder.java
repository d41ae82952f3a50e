package qg;

import android.content.Context;

import com.dravator.basic.common.base.BaseApplication;

/**
 * The application's context, for code that has none at hand.
 */
public class AppContextHolder {

    public static Context getContext() {
        return BaseApplication.instance();
    }
}
