/*
 * Fills the ARouter table of the subscribe group with two fragment routes, each keyed by its path
 * and pointing at a fragment class in the group "subscribe". A null table is skipped.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.fragment.MediaNewsListFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment

/**
 * Registers the routes of the "subscribe" group (the @Route paths of the subscribe module's fragments).
 */
public class `ARouter$$Group$$subscribe` : IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    if (atlas == null) {
      return
    }
    // As in the main group, the key keeps its case and the path stored inside is lowercased.
    atlas["/subscribe/fragment/MediaNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        MediaNewsListFragment::class.java, "/subscribe/fragment/medianewslistfragment", "subscribe",
        null, -1, Integer.MIN_VALUE)
    atlas["/subscribe/fragment/SubscribeNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT,
        SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe",
        null, -1, Integer.MIN_VALUE)
  }
}
