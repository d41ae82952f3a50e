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

    /** The source shown for an item that names none: the app's name. */
    public static String getDefaultSourceName(Context context) {
        return context.getString(context.getApplicationInfo().labelRes);
    }
}
