/*
 * Fills the ARouter table of the main group with six activity routes, each a RouteMeta built with
 * the same trailing arguments and the group "main". Five activity classes are registered; the
 * channel tab screen's class appears under two keys. A null table is left alone, so the call does
 * nothing rather than throw.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.ElderEditionMainActivity
import com.dravator.basic.main.activity.FlyCardActivity
import com.dravator.basic.main.activity.InnerModule46ChannelActivity
import com.dravator.basic.main.activity.JYQHElderEditionMainActivity
import com.dravator.basic.main.activity.StyleCardMoreActivity

/**
 * Registers the routes of the "main" group (the @Route paths of the main module's activities).
 */
public class `ARouter$$Group$$main` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    // The key keeps the path's case, while the path stored in the RouteMeta is its lowercase form:
    // "/main/ElderEditionMainActivity" holds "/main/eldereditionmainactivity".
    atlas["/main/ElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        ElderEditionMainActivity::class.java, "/main/eldereditionmainactivity", "main", null, -1,
        Integer.MIN_VALUE)
    atlas["/main/JYQHElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        JYQHElderEditionMainActivity::class.java, "/main/jyqheldereditionmainactivity", "main", null,
        -1, Integer.MIN_VALUE)
    // The same class is registered again at the end under "/main/main", so both keys lead to one
    // activity.
    atlas["/main/InnerModule46ChannelActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        InnerModule46ChannelActivity::class.java, "/main/innermodule46channelactivity", "main", null,
        -1, Integer.MIN_VALUE)
    atlas["/main/FlyCardActivity"] = RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity::class.java,
        "/main/flycardactivity", "main", null, -1, Integer.MIN_VALUE)
    atlas["/main/styleCardMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY,
        StyleCardMoreActivity::class.java, "/main/stylecardmoreactivity", "main", null, -1,
        Integer.MIN_VALUE)
    // the app's main screen (the first commit opens it by this path): the channel tab screen
    atlas["/main/main"] = RouteMeta.build(RouteType.ACTIVITY, InnerModule46ChannelActivity::class.java,
        "/main/main", "main", null, -1, Integer.MIN_VALUE)
  }
}
