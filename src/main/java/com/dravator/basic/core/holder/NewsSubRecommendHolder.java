/*
 * Binds a style card that shows a horizontal list of subscribable media under the inherited
 * header. bindData builds a new RecommendRecyclerAdapter for the card's content list. It then
 * either starts auto-rolling the list or, for cards without a visible header, turns horizontal
 * pull-to-load-more into opening the card's full page. Clicks inside the list come back through
 * onContentClick and onFollowClick. Follow and unfollow go through the shared presenter. Partial
 * updates arrive as integer payloads that refresh, replace, resume or stop the list held by the
 * row's RecyclerView.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.presenter.main.SubRecommendPresenter;

import app.config.SiteConfig;
import app.config.SiteInfoHelper;

import app.news.util.AutoRollHelper;
import app.news.util.NewsNavigator;
import app.news.util.PageInfoFactory;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import qg.AppContextHolder;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.RecommendRecyclerAdapter;

public class NewsSubRecommendHolder extends NewsStyleCardTitleHolder implements RecommendRecyclerAdapter.OnRecommendClickListener {
    /**
     * One presenter per holder instance, built from the application context rather than a view
     * context.
     */
    private SubRecommendPresenter presenter = new SubRecommendPresenter(AppContextHolder.getContext());
    /**
     * Set on each bind to the latest adapter and list; setScrollHor uses the list field.
     */
    private RecommendRecyclerAdapter recommendRecyclerAdapter;
    private RecyclerView recyclerView;

    public NewsSubRecommendHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getLabel(Context context) {
        if (SiteInfoHelper.isSimpleStyle()) {
            return "";
        }
        return context.getString(R.string.recommend_subscribe);
    }


    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        super.onClickTitle(context, styleCardBean);
        // A card without an id opens the general "more subscriptions" page. A card with an id
        // opens that card's own media page with the id passed along.
        if (TextUtils.isEmpty(styleCardBean.getId())) {
            ARouter.getInstance().build("/subscribe/subscribeMoreActivity")
                    .navigation();
        } else {
            ARouter.getInstance().build("/subscribe/StyleCardMediaActivity")
                    .withString("styleCardId", styleCardBean.getId())
                    .navigation();
        }
    }


    @Override
    public void onContentClick(SubscribeBean subscribeBean) {
        NewsNavigator.openSubscribe(subscribeBean);
    }


    @Override
    public void onFollowClick(SubscribeBean subscribeBean, View view) {
        if (NewsNavigator.isActionBlocked()) {
            return;
        }
        FollowMediaParams followParams = new FollowMediaParams();
        followParams.setMediaId(subscribeBean.getId());
        // isSubscribe == 1 means the media is already followed, so the click unfollows. Any other
        // value follows.
        if (subscribeBean.getIsSubscribe() == 1) {
            presenter.requestDelSubscribe(followParams);
        } else {
            presenter.requestAddSubscribe(followParams);
        }
        // The flag is read from the same unchanged bean as the request choice. For example,
        // isSubscribe 0 sends an add request and tracks a follow event (true), while 1 sends a
        // delete request and tracks false.
        boolean isFollowEvent = subscribeBean.getIsSubscribe() == 0;
        PageInfoFactory.trackEvent(isFollowEvent, 1, subscribeBean.getId());
    }


    @Override
    public void setScrollHor(int x) {
        if (recyclerView != null) {
            recyclerView.scrollBy(x, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean model, int position) {
        super.bindData(holder, model, position);
        // Simple style adjusts padding, title color and the "more" text before the card is read,
        // so these apply even when the card or its list is missing.
        if (SiteInfoHelper.isSimpleStyle()) {
            LinearLayout rootLayout = holder.getView(R.id.rl_item_root);
            rootLayout.setPadding(0, SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6));
            holder.getTextView(R.id.tv_title).setTextColor(ContextCompat.getColor(AppContextHolder.getContext(), R.color.percent50translucentBlack));
            holder.getTextView(R.id.recommend_more).setText("全部");
        }
        StyleCardBean styleCardBean = model.getStyleCardBean();
        if (styleCardBean == null) {
            return;
        }
        // Without a content list the inner list is not set up at all, and it keeps any adapter
        // from an earlier binding.
        if (styleCardBean.getContentList() == null) {
            return;
        }
        recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContextHolder.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<NewsItemBean> mSubscribeBeans = styleCardBean.getContentList();
        // The count check keeps repeated binds of a reused row from stacking another decoration
        // each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            CardItemDecoration cardItemDecoration = new CardItemDecoration(holder.mContext);
            recyclerView.addItemDecoration(cardItemDecoration);
        }
        // A new adapter is made on each bind. The payload handlers below act on the one their row's list holds.
        recommendRecyclerAdapter = new RecommendRecyclerAdapter(AppContextHolder.getContext(), mSubscribeBeans);
        recommendRecyclerAdapter.setStyle(SiteConfig.getDualSiteStyle());
        recyclerView.setAdapter(recommendRecyclerAdapter);
        recommendRecyclerAdapter.setOnRecommendClickListener(this);
        // With the header shown, the list sits right under it. Without the header, it gets the
        // standard item margin instead.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        if (styleCardBean.getIsShowTitle() == 1) {
            layoutParams.topMargin = 0;
        } else {
            int listItemMargin = holder.getContext().getResources().
                    getDimensionPixelSize(R.dimen.list_item_margin);
            layoutParams.topMargin = listItemMargin;
        }
        recyclerView.setLayoutParams(layoutParams);
        // Rolling cards start the auto-roll and never touch the refresh layout. The load-more
        // settings below apply only to cards with roll != 1.
        if (styleCardBean.getRoll() == 1) {
            AutoRollHelper.INSTANCE.startRoll(recyclerView, mSubscribeBeans);

        } else {
            HorizontalSmoothRefreshLayout refreshLayout = holder.getView(R.id.refreshLayout);
            // Load-more is enabled only when the header is hidden, because the load-more gesture
            // then stands in for clicking the header title.
            if (styleCardBean.getIsShowTitle() == 0) {
                refreshLayout.setDisableLoadMore(false);
                // The footer and listener are installed only once per reused layout. Later binds
                // just toggle load-more, and the listener takes their card from the header's tag.
                if (refreshLayout.getFooterView() == null) {
                    refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                    refreshLayout.setFooterView(new CustomHorizontalStyleCardFooter(holder.getContext()));
                    refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                        @Override
                        public void onLoadingMore() {
                            super.onLoadingMore();
                            // Reads the card from the header's tag at the time of the gesture, so
                            // the once-installed listener follows whatever card the row now shows.
                            // It then ends the loading state after 100 ms.
                            onClickTitle(refreshLayout.getContext(), (StyleCardBean) holder.getView(R.id.ll_header).getTag());
                            refreshLayout.refreshComplete(100);
                        }
                    });
                }
            } else {
                refreshLayout.setDisableLoadMore(true);
            }
        }


    }


    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean model, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, model, position, payloads);
        if (!payloads.isEmpty()) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            // The adapter is read from the row's own list, not from the field, which may hold the
            // adapter of another row bound later.
            RecommendRecyclerAdapter recommendRecyclerAdapter = (RecommendRecyclerAdapter) recyclerView.getAdapter();
            for (Object object : payloads) {
                if (object instanceof Integer) {
                    StyleCardBean subRecommendBean = model.getStyleCardBean();
                    // PAYLOAD_REFRESH redraws the current items. PAYLOAD_UPDATE_DATA swaps in the
                    // card's current content list through updateData(true, ...).
                    if (((int) object) == ChannelNewsAdapter.PAYLOAD_REFRESH) {
                        if (recommendRecyclerAdapter != null) {
                            recommendRecyclerAdapter.notifyDataSetChanged();
                        }
                    } else if (((int) object) == ChannelNewsAdapter.PAYLOAD_UPDATE_DATA) {
                        if (recommendRecyclerAdapter != null && subRecommendBean != null) {
                            if (subRecommendBean.getContentList() == null) {
                                continue;
                            }
                            List<NewsItemBean> mSubscribeBeans = subRecommendBean.getContentList();
                            recommendRecyclerAdapter.updateData(true, mSubscribeBeans);
                        }
                    } else if (((int) object) == ChannelNewsAdapter.PAYLOAD_ROLL_RESUME) {
                        // Rolling is resumed or stopped only for cards whose roll flag is 1.
                        if (subRecommendBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.resumeRoll(recyclerView);
                        }
                    } else if (((int) object) == ChannelNewsAdapter.PAYLOAD_ROLL_STOP) {
                        if (subRecommendBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.stopRoll(recyclerView);
                        }
                    }

                }
            }
        }
    }


}
