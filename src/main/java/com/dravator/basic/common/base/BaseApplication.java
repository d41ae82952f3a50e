package com.dravator.basic.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.RouteGroups;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.routes.ARouter$$Group$$news;
import com.alibaba.android.arouter.routes.ARouter$$Group$$subscribe;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's Application (named in the manifest): initialises ARouter and registers the route groups that
 * are kept as source, and gives every refresh layout the library's classic header and footer (it leaves its
 * refreshing and loading states only through them).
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
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** Whether pictures in lists are drawn with round corners (the site's "round image" switch). */
    public boolean isRoundImg() {
        return false;
    }
}
