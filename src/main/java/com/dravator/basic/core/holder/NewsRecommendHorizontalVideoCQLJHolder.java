/*
 * Binds a style card as a horizontal strip of video entries, with the header row hidden. Each bind
 * installs a new horizontal layout manager and a new VerticalVideoAdapter in item style 1. It
 * fills the adapter with the card's content list, and each tap opens that entry's news detail and
 * records a click. The RecyclerView from the latest bind is kept so that setScrollHor can scroll
 * it sideways.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.util.NewsNavigator;

import java.util.List;

import analytics.Analytics;

import qg.AppContextHolder;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.VerticalVideoAdapter;

public class NewsRecommendHorizontalVideoCQLJHolder extends NewsCardViewHolder {

    RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoCQLJHolder(ChannelNewsAdapter adapter) {
        super(adapter);

    }

    /**
     * Scrolls the strip horizontally by dx pixels. It does nothing until a bind has stored the
     * RecyclerView.
     */
    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int pos) {
        super.bindData(helper, item, pos);
        helper.getView(R.id.ll_header).setVisibility(View.GONE);
        recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContextHolder.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        VerticalVideoAdapter verticalVideoAdapter = new VerticalVideoAdapter(helper.getContext());
        recyclerView.setAdapter(verticalVideoAdapter);
        List<NewsItemBean> contentList = item.getStyleCardBean().getContentList();
        // The decoration is added only when none is present. Decorations stay on a recycled
        // RecyclerView, so repeated adds would stack the spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CardItemDecoration(helper.mContext));
        }
        verticalVideoAdapter.setItemStyle(1);
        verticalVideoAdapter.setDataList(true, contentList);
        verticalVideoAdapter.setOnItemClickListener((position, data, view) -> {
            NewsItemBean newsItemBean = (NewsItemBean) data;
            NewsNavigator.openNewsDetail(helper.getContext(), newsItemBean);
            Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName(), newsItemBean.getUrl());
        });
    }

}
