package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

/**
 * Registers route groups kept as source, for a build where ARouter's start finds no generated route
 * tables (no dex to scan, no register plugin): ARouter's own service group first, then the app's, and then
 * the step that ARouter's init runs once its tables are loaded (it resolves the interceptor service that
 * every activity navigation goes through).
 */
public final class RouteGroups {

    private RouteGroups() {
    }

    public static void register(IRouteGroup... groups) {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        for (IRouteGroup group : groups) {
            ARouter.getInstance().addRouteGroup(group);
        }
        _ARouter.afterInit();
    }
}
