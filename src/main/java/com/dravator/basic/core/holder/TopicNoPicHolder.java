/*
 * Binds a style card as a horizontal row of text link cards beneath the superclass's title header,
 * labelled with the special-topic string. Title taps open the card's "more" screen through the
 * router. bindData rebuilds the layout manager and adapter each time. It then either hands the row
 * to AutoRollHelper or sets up the surrounding horizontal refresh layout for pull-to-more.
 * bindDataPayloads pauses or resumes that roll, and setScrollHor scrolls the last bound row.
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

import app.news.util.AutoRollHelper;
import app.news.util.NewsNavigator;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import analytics.Analytics;

import qg.AppContextHolder;

import decoration.CardItemDecoration;

import adapter.CardNewsAdapter;
import adapter.ChannelNewsAdapter;

//专题--无图文链接
public class TopicNoPicHolder extends NewsStyleCardTitleHolder {

    /**
     * Holds the row of the latest bind that had content and is null before it; setScrollHor checks
     * for that.
     */
    private RecyclerView recyclerView;

    public TopicNoPicHolder(ChannelNewsAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.news_special);
    }


    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        // After the superclass handling, the whole card is passed as a parcelable extra named
        // "styleCardBean" to the "more" route.
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void setScrollHor(int offset) {
        if (recyclerView != null) {
            recyclerView.scrollBy(offset, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        if (null != styleCardBean && null != styleCardBean.getContentList()) {
            recyclerView = holder.getView(R.id.rv_topic);
            // The layout manager and adapter are recreated on every bind, unlike the decoration,
            // which is added only once per view.
            LinearLayoutManager mTopicLayoutManager = new LinearLayoutManager(AppContextHolder.getContext());
            mTopicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mTopicLayoutManager);
            List<NewsItemBean> itemBeans = styleCardBean.getContentList();
            CardNewsAdapter cardAdapter = new CardNewsAdapter(itemBeans);
            recyclerView.setAdapter(cardAdapter);
            if (recyclerView.getItemDecorationCount() == 0) {
                RecyclerView.ItemDecoration itemDecoration = new CardItemDecoration(holder.mContext);
                recyclerView.addItemDecoration(itemDecoration);
            }
            cardAdapter.setOnItemClickListener(newsItem -> {
                NewsNavigator.openNewsDetail(holder.getContext(), newsItem);
                // After navigating, the click is reported with the item's id, title, channel and
                // URL.
                Analytics.getInstance().trackNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName(), newsItem.getUrl());
            });

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // A title flag of 1 leaves no top gap; any other value uses list_item_margin.
            if (styleCardBean.getIsShowTitle() == 1) {
                layoutParams.topMargin = 0;
            } else {
                layoutParams.topMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
            }
            recyclerView.setLayoutParams(layoutParams);
            // A roll flag of 1 starts the automatic roll over this bind's items. Any other value
            // leaves the row still and sets up the refresh layout instead.
            if (styleCardBean.getRoll() == 1) {
                AutoRollHelper.INSTANCE.startRoll(recyclerView, itemBeans);
            } else {
                HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);
                // With the title hidden, pulling past the end does the same as tapping the title
                // and opens the "more" screen. The footer, the not-full rule and the listener are
                // installed once per view, guarded by the footer check. The listener takes the
                // card of the latest bind from the header's tag.
                if (styleCardBean.getIsShowTitle() == 0) {
                    refreshLayout.setDisableLoadMore(false);
                    if (refreshLayout.getFooterView() == null) {
                        refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                        refreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(holder.getContext()));
                        refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                            @Override
                            public void onLoadingMore() {
                                super.onLoadingMore();
                                onClickTitle(refreshLayout.getContext(), (StyleCardBean) holder.getView(R.id.ll_header).getTag());
                                // Ends the load-more state right after the screen opens, so the
                                // footer resets and can be pulled again.
                                refreshLayout.refreshComplete(100L);
                            }
                        });
                    }
                } else {
                    // With the title shown, pull-to-more is switched off and the title tap is the
                    // way to the "more" screen.
                    refreshLayout.setDisableLoadMore(true);
                }
            }
        }

    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        // Pause and resume apply only to cards with roll == 1, the ones bindData started with
        // AutoRollHelper. Other Integer payloads, and items without a style card, fall through
        // unchanged.
        if (!payloads.isEmpty()) {
            // Looked up once per call before the loop, since every payload targets the same row.
            RecyclerView recyclerView = holder.getView(R.id.rv_topic);
            StyleCardBean styleCardBean;
            for (Object payload : payloads) {
                if (payload instanceof Integer && item.getStyleCardBean() != null) {
                    styleCardBean = item.getStyleCardBean();
                    Integer payloadNum = (Integer) payload;

                    if (payloadNum == ChannelNewsAdapter.PAYLOAD_ROLL_PAUSE) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.pauseRoll(recyclerView);
                        }
                    } else if (payloadNum == ChannelNewsAdapter.PAYLOAD_ROLL_RESUME) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.resumeRoll(recyclerView);
                        }
                    }
                }
            }
        }
    }
}
