package com.dravator.basic.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.RouteGroups;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$news;
import com.alibaba.android.arouter.routes.ARouter$$Group$$subscribe;

/**
 * The app's Application (named in the manifest): initialises ARouter and registers the route groups that
 * are kept as source.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        RouteGroups.register(new ARouter$$Group$$main(), new ARouter$$Group$$subscribe(), new ARouter$$Group$$news());
    }

    /** Whether pictures in lists are drawn with round corners (the site's "round image" switch). */
    public boolean isRoundImg() {
        return false;
    }
}
