/*
 * Binds a type-20 style card as a header icon loaded from an app asset plus a vertical list of at
 * most three news entries. Tapping the more button or the card root runs skipMore with the card.
 * Tapping a list entry opens that entry's detail and records a click. The layout manager, the
 * adapter and the entry click listener are created once per recycled RecyclerView; later binds
 * only replace the data.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.config.ImageLoader;
import app.news.util.NewsNavigator;

import java.util.List;

import analytics.Analytics;

import adapter.ChannelNewsAdapter;
import xg.FlashStyle3Adapter;

public class NewsRecommendFlashStyle3Holder extends NewsCardViewHolder {

    public NewsRecommendFlashStyle3Holder(ChannelNewsAdapter adapter) {
        super(adapter);

    }

    /**
     * Routes to the detail screen through ARouter, with the card passed as a Parcelable under the
     * key styleCardBean.
     */
    private void skipMore(StyleCardBean styleCardBean) {
        ARouter.getInstance()
                .build("/news/JiaXiuGuiYangHotDetailActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }

    /**
     * No super.bindData call is made here, so only the views set below are bound by this holder.
     */
    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int pos) {
        if (item != null && item.getContentType() == 20) {
            StyleCardBean styleCardBean = item.getStyleCardBean();
            ImageView iv_hot = helper.getView(R.id.iv_hot);
            ImageLoader.loadAsset(iv_hot, "icon_jia_xiu_gui_yang_hot.png");
            helper.getView(R.id.tv_more).setOnClickListener(v -> {
                skipMore(styleCardBean);
            });
            helper.getView(R.id.rl_item_root).setOnClickListener(v -> {
                skipMore(styleCardBean);
            });
            RecyclerView rv_flash = helper.getView(R.id.recycler_view);
            List<NewsItemBean> contentList = styleCardBean.getContentList();
            // An empty or null list hides the nested list. VISIBLE must be restored in the else
            // branch because a recycled view may still carry GONE from an earlier card.
            if (contentList == null || contentList.isEmpty()) {
                rv_flash.setVisibility(View.GONE);
            } else {
                rv_flash.setVisibility(View.VISIBLE);
                if (rv_flash.getLayoutManager() == null) {
                    rv_flash.setLayoutManager(new LinearLayoutManager(helper.getContext()));
                }
                BaseRecyclerAdapter flashStyle3Adapter = (BaseRecyclerAdapter) rv_flash.getAdapter();
                if (flashStyle3Adapter == null) {
                    flashStyle3Adapter = new FlashStyle3Adapter();
                    // The listener reads the entry from the adapter rather than from a captured
                    // list, so it stays correct after later binds replace the adapter's data.
                    flashStyle3Adapter.setOnItemClickListener((adapter, view, position) -> {
                        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
                        NewsNavigator.openNewsDetail(helper.getContext(), newsItemBean);
                        Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName(), newsItemBean.getUrl());
                    });
                    rv_flash.setAdapter(flashStyle3Adapter);
                }
                // Every bind gives the adapter this card's entries, a recycled view's too. At most
                // three entries are shown. With 5 entries, indexes 0–2 are displayed.
                // subList is a view backed by contentList, not a copy.
                if (contentList.size() > 3) {
                    flashStyle3Adapter.setList(contentList.subList(0, 3));
                } else {
                    flashStyle3Adapter.setList(contentList);
                }
            }
        }
    }

}
