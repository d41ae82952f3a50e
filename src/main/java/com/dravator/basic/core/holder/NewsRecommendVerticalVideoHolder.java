/*
 * Binds a titled style card as a horizontal strip of short-video entries in item style 2. Every
 * bind builds a new VerticalVideoAdapter with the owning adapter's display config. A tap on an
 * entry opens the video list player at that entry, using the card's full list. If isWdxc is true,
 * VideoHelper sets up the strip. Otherwise a roll flag of 1 starts AutoRollHelper, and failing
 * that a card without a title gets a load-more footer that acts like a title tap. bindDataPayloads
 * forwards each payload to the nested adapter and pauses or resumes the roll.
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
import app.news.util.VideoHelper;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import qg.AppContextHolder;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.VerticalVideoAdapter;

public class NewsRecommendVerticalVideoHolder extends NewsStyleCardTitleHolder {

    RecyclerView recyclerView;

    public NewsRecommendVerticalVideoHolder(ChannelNewsAdapter adapter) {
        super(adapter);

    }

    /**
     * Reads the label from the small_video string resource, so it follows the app's current
     * locale.
     */
    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.small_video);
    }

    /**
     * After the base handling, a site setting chooses the destination. One choice is a web more
     * page whose path carries the card's channel id and channel code as query values. The other is
     * the native style-card more route, with the card as a Parcelable extra.
     */
    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        if (SiteInfoHelper.useWebMorePage()) {
            NewsNavigator.openWebPage(context, "MediaConvergenceXinhua-XH_Client#/pages/channel/video3_4?hideTopView=1&showstatusbar=0&id=" + styleCardBean.getChannelId() + "&alias=" + styleCardBean.getChannelCode());
        } else {
            ARouter.getInstance()
                    .build("/main/styleCardMoreActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        }
    }

    /**
     * Scrolls horizontally by dx pixels the RecyclerView stored by the latest bind. It does
     * nothing before any bind.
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
        VerticalVideoAdapter verticalVideoAdapter = new VerticalVideoAdapter(helper.getContext());
        // Each new nested adapter takes the owning ChannelNewsAdapter's display config.
        verticalVideoAdapter.setDisplayConfig(getAdapter().getDisplayConfig());
        recyclerView = helper.getView(R.id.recyclerView);
        // The title flag sets the top margin: 1 gives zero and any other value gives the
        // list_item_margin dimension. The params are edited in place and set back to apply them.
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
        recyclerView.setAdapter(verticalVideoAdapter);

        List<NewsItemBean> contentList = item.getStyleCardBean().getContentList();
        // A null list becomes an empty one, so the later size check and the roll helper get a
        // non-null list.
        if (contentList == null) {
            contentList = new ArrayList<>();
        }
        // only the displayed items are limited; auto roll still gets the full list
        List<NewsItemBean> list = contentList;
        // With 8 entries and the variant check holding, the adapter gets indexes 0 to 5; without
        // the check it gets all 8.
        if (SiteInfoHelper.isVariantLowerE0()) {
            if (contentList.size() > 6) {
                list = contentList.subList(0, 6);
            }
        }

        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CardItemDecoration(helper.mContext));
        }
        verticalVideoAdapter.setItemStyle(2);
        verticalVideoAdapter.setDataList(true, list);
        // The click uses the card's full list rather than the six-entry view, so the player
        // receives every video and starts at the tapped one. The cast assumes that this list is an
        // ArrayList. The modulo keeps the index inside the list's size: position 9 with 4 videos
        // gives index 1.
        verticalVideoAdapter.setOnItemClickListener((position, data, view) -> {
            ArrayList<NewsItemBean> videoList = (ArrayList<NewsItemBean>) styleCardBean.getContentList();
            int index = position % videoList.size();
            NewsNavigator.openVideoList(videoList, index, styleCardBean.getChannelId(), styleCardBean.getFromChannelName(), false, 10, 1, 4, styleCardBean.getId(), null);
        });
        // When isWdxc is true, VideoHelper sets up the strip, and neither auto roll nor the
        // load-more footer is set up.
        if (isWdxc) {
            VideoHelper.INSTANCE.setupRecyclerView(recyclerView);
        } else {
            if (styleCardBean.getRoll() == 1) {
                AutoRollHelper.INSTANCE.startRoll(recyclerView, contentList);
            } else {
                HorizontalSmoothRefreshLayout horizontalSmoothRefreshLayout = helper.getView(R.id.refreshLayout);
                if (styleCardBean.getIsShowTitle() == 0) {
                    horizontalSmoothRefreshLayout.setDisableLoadMore(false);
                    // Footer and listener are installed once per layout, guarded by the footer
                    // being absent. The listener takes the card of the latest bind from the
                    // header's tag.
                    if (horizontalSmoothRefreshLayout.getFooterView() == null) {
                        horizontalSmoothRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                        horizontalSmoothRefreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(helper.getContext()));
                        horizontalSmoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                            @Override
                            public void onLoadingMore() {
                                super.onLoadingMore();
                                onClickTitle(horizontalSmoothRefreshLayout.getContext(), (StyleCardBean) helper.getView(R.id.ll_header).getTag());
                                // Ends the load-more state after a 100 ms delay, once the more
                                // page has been opened.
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
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder helper, NewsItemBean item, int pos, List<Object> payloads) {
        super.bindDataPayloads(helper, item, pos, payloads);
        if (!payloads.isEmpty()) {
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            for (Object payload : payloads) {
                // Every payload, of any type, is first passed to the nested adapter as a change
                // across all of its items, so the entries can react without a rebind. Integer
                // pause or resume codes then also pause or resume the roll on rolling cards.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof VerticalVideoAdapter) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                }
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
