/*
 * Binds a titled style card as a horizontal strip of video entries, with a fresh horizontal layout
 * manager and VerticalVideoAdapter on every bind. The card's flags choose the behaviour. A title
 * flag of 1 removes the strip's top margin, and a roll flag of 1 hands the full list to
 * AutoRollHelper. Otherwise a card without a title gets a load-more footer whose pull opens the
 * more page, just as a title tap does. bindDataPayloads pauses or resumes the roll from
 * player-state payloads without a full rebind.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.config.SiteInfoHelper;
import app.news.util.AutoRollHelper;
import app.news.util.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import analytics.Analytics;

import qg.AppContextHolder;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.VerticalVideoAdapter;

public class NewsRecommendHorizontalVideoHolder extends NewsStyleCardTitleHolder {

    RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoHolder(ChannelNewsAdapter adapter) {
        super(adapter);

    }

    @Override
    public String getLabel(Context context) {
        return "视频";
    }

    /**
     * Runs the base title handling first, then routes to the style-card more screen with the card
     * as a Parcelable under the key styleCardBean. The load-more footer below reuses this method.
     */
    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        ARouter.getInstance()
                .build("/main/styleCardMoreActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation();
    }

    /**
     * Scrolls horizontally by dx pixels. It does nothing until bindData has stored the
     * RecyclerView, and each later bind replaces it.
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
        StyleCardBean styleCardBean = item.getStyleCardBean();

        recyclerView = helper.getView(R.id.recyclerView);

        // The cast requires the RecyclerView's parent to supply margin layout params. The same
        // params object is edited in place and set back so that the new top margin takes effect.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        if (styleCardBean.getIsShowTitle() == 1) {
            marginLayoutParams.topMargin = 0;
        } else {
            marginLayoutParams.topMargin = helper.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        }
        recyclerView.setLayoutParams(marginLayoutParams);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContextHolder.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        VerticalVideoAdapter verticalVideoAdapter = new VerticalVideoAdapter(helper.getContext());
        recyclerView.setAdapter(verticalVideoAdapter);
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        // A null list becomes an empty one, so the size check, the adapter and the roll helper
        // below all get a non-null list.
        if (contentList == null) {
            contentList = new ArrayList<>();
        }
        // only the displayed items are limited; auto roll still gets the full list
        List<NewsItemBean> list = contentList;
        // When the variant check holds, at most six entries are shown. With 10 entries the adapter
        // gets indexes 0 to 5, a view backed by contentList.
        if (SiteInfoHelper.isVariantLowerE0()) {
            if (contentList.size() > 6) {
                list = contentList.subList(0, 6);
            }
        }
        // Added only once per recycled RecyclerView, so the spacing does not stack on rebinds.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CardItemDecoration(helper.mContext));
        }
        verticalVideoAdapter.setItemStyle(1);
        verticalVideoAdapter.setDataList(true, list);
        verticalVideoAdapter.setOnItemClickListener((position, data, view) -> {
            NewsItemBean newsItemBean = (NewsItemBean) data;
            NewsNavigator.openNewsDetail(helper.getContext(), newsItemBean);
            Analytics.getInstance().trackNewsClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName(), newsItemBean.getUrl());

        });
        // Rolling cards skip the refresh layout setup entirely, so a footer installed on this
        // recycled view by an earlier non-rolling card stays as it was.
        if (styleCardBean.getRoll() == 1) {
            AutoRollHelper.INSTANCE.startRoll(recyclerView, contentList);
        } else {
            HorizontalSmoothRefreshLayout horizontalSmoothRefreshLayout = helper.getView(R.id.refreshLayout);
            if (styleCardBean.getIsShowTitle() == 0) {
                horizontalSmoothRefreshLayout.setDisableLoadMore(false);
                // Footer and listener are installed once per layout, guarded by the footer being
                // absent. This keeps rebinds from adding a second footer. The listener takes the
                // card of the latest bind from the header's tag.
                if (horizontalSmoothRefreshLayout.getFooterView() == null) {
                    horizontalSmoothRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                    horizontalSmoothRefreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(helper.getContext()));
                    horizontalSmoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {

                        @Override
                        public void onLoadingMore() {
                            super.onLoadingMore();
                            onClickTitle(horizontalSmoothRefreshLayout.getContext(), (StyleCardBean) helper.getView(R.id.ll_header).getTag());
                            // Ends the load-more state after a 100 ms delay, once the more page
                            // has been opened.
                            horizontalSmoothRefreshLayout.refreshComplete(100L);

                        }
                    });
                }
            } else {
                // Cards that show a title get no load-more pull.
                horizontalSmoothRefreshLayout.setDisableLoadMore(true);
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean item, int pos, List<Object> payloads) {
        super.bindDataPayloads(helper, item, pos, payloads);
        // Only Integer payloads equal to the pause or resume codes act here, and only on rolling
        // cards. Any other payload is left to the base handling.
        if (!payloads.isEmpty()) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    StyleCardBean styleCardBean = item.getStyleCardBean();
                    int playerStatus = (int) payload;
                    if (playerStatus == ChannelNewsAdapter.PAYLOAD_PAUSE) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.pauseRoll(recyclerView);
                        }
                    } else if (playerStatus == ChannelNewsAdapter.PAYLOAD_RESUME) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.resumeRoll(recyclerView);
                        }
                    }
                }
            }
        }
    }
}
