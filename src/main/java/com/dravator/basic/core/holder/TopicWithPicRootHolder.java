/*
 * Binds a horizontal list card of topic items inside a channel news feed. bindData fills and
 * styles the header, reuses or creates the inner RecyclerView's layout manager, decoration and
 * adapter, then either hands the list to AutoRollHelper or sets up a pull-to-open footer. The list
 * bound most recently is kept in a field, so setScrollHor and the roll pause and resume payloads
 * act on that list. Clicking the title or pulling the footer routes to the card's "more" page.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.refresh.CustomHorizontalStyleCardFooter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.config.ImageLoader;
import app.config.SiteInfoHelper;

import app.news.util.AutoRollHelper;
import app.news.util.NewsNavigator;

import java.util.List;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;
import me.dkzwm.widget.srl.RefreshingListenerAdapter;

import dimen.DensityUtils;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.VerticalVideoAdapter;

/**
 * Adds the horizontal list and its scroll, roll and load-more behaviour to the titled style-card
 * row of its parent holder.
 */
public class TopicWithPicRootHolder extends NewsStyleCardTitleHolder {

    public TopicWithPicRootHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * Set on each bind that gets past the null checks on the card and its content list, and stays
     * null until then. Subclasses read it after calling super.bindData.
     */
    protected RecyclerView recyclerView;

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.news_special);
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean styleCardBean) {
        // The parent's click handling runs first, then the card is passed as a parcelable extra to
        // the routed "more" page.
        super.onClickTitle(context, styleCardBean);
        ARouter.getInstance().build("/main/styleCardMoreActivity").withParcelable("styleCardBean", styleCardBean).navigation();
    }

    @Override
    public void setScrollHor(int dx) {
        // A scroll request can arrive before any bind has stored the list.
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position) {
        super.bindData(viewHolder, newsItem, position);
        StyleCardBean styleCardBean = newsItem.getStyleCardBean();
        // An item with no style card or no content list returns here, so the background, list and
        // footer keep whatever a previous bind left.
        if (styleCardBean == null) {
            return;
        }
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList == null) {
            return;
        }
        setJiaXiuBackground(viewHolder);

        recyclerView = viewHolder.getView(R.id.rv_topic);
        // Recycled row views keep their layout manager, so a horizontal one is created only for a
        // fresh view.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(viewHolder.getContext());
            ((LinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        // The decoration is added only when none is present, so rebinding the same view doesn't
        // stack the card spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CardItemDecoration(viewHolder.mContext));
        }

        // Any adapter already on rv_topic is cast to VerticalVideoAdapter. A new one gets item
        // style 4 and is reused on later binds, with only its data replaced.
        VerticalVideoAdapter adapter = (VerticalVideoAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new VerticalVideoAdapter(viewHolder.getContext());
            adapter.setItemStyle(4);
            recyclerView.setAdapter(adapter);
        }

        adapter.setData(contentList);

        // The listener is set again on each bind so the lambda uses the current view holder's
        // context.
        adapter.setOnItemClickListener((index, data, view) -> {
            NewsItemBean newsItemBean = (NewsItemBean) data;
            NewsNavigator.openDetailWithChannel(viewHolder.getContext(), newsItemBean, null, getAdapter().getSourceChannelId(), getAdapter().getSourceChannelName());
        });


        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();

        // A visible title sits directly above the list. A hidden title leaves the list_item_margin
        // gap instead.
        if (styleCardBean.getIsShowTitle() == 1) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = viewHolder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_margin);
        }

        recyclerView.setLayoutParams(layoutParams);

        // Rolling cards hand the list to AutoRollHelper, and this branch leaves the refresh
        // layout's load-more state untouched.
        if (styleCardBean.getRoll() == 1) {
            AutoRollHelper.INSTANCE.startRoll(recyclerView, contentList);
        } else {
            HorizontalSmoothRefreshLayout refreshLayout = viewHolder.getView(R.id.refreshLayout);
            // Only an isShowTitle of 0 enables the footer. Any other value disables load-more.
            if (styleCardBean.getIsShowTitle() == 0) {
                refreshLayout.setDisableLoadMore(false);
                // The footer and its listener are attached once per refresh layout; later binds
                // only re-enable load-more, and the listener takes their card from the header's tag.
                if (refreshLayout.getFooterView() == null) {
                    refreshLayout.setDisableLoadMoreWhenContentNotFull(true);
                    CustomHorizontalStyleCardFooter footer = new CustomHorizontalStyleCardFooter(viewHolder.getContext());
                    refreshLayout.setFooterView(footer);
                    // Pulling the footer opens the "more" page of this card.
                    refreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
                        @Override
                        public void onLoadingMore() {
                            super.onLoadingMore();
                            // Opens the same page as a title click.
                            TopicWithPicRootHolder.this.onClickTitle(refreshLayout.getContext(), (StyleCardBean) viewHolder.getView(R.id.ll_header).getTag());
                            // Ends the load-more state (with a 100 ms argument) so the footer can
                            // be pulled again.
                            refreshLayout.refreshComplete(100L);
                        }
                    });
                }
            } else {
                refreshLayout.setDisableLoadMore(true);
            }
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position, List<Object> payloads) {
        super.bindDataPayloads(viewHolder, newsItem, position, payloads);
        // Each integer payload is handled in order. The pause and resume calls act on the list
        // stored by the last bind.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && newsItem.getStyleCardBean() != null) {
                    StyleCardBean styleCardBean = newsItem.getStyleCardBean();
                    int type = (Integer) payload;
                    // Pause and resume only affect cards that roll. Non-integer payloads, other
                    // codes and items without a style card are ignored here.
                    if (type == ChannelNewsAdapter.PAYLOAD_ROLL_PAUSE) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.pauseRoll(recyclerView);
                        }
                    } else if (type == ChannelNewsAdapter.PAYLOAD_ROLL_RESUME) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.resumeRoll(recyclerView);
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the header between two looks, based on SiteInfoHelper.showTopicHeaderBackground().
     * The background look shows the image, uses a 41dp header and a 10dp container top margin, and
     * aligns the "more" label to the top. The plain look hides the image, uses a 50dp header and
     * no margin, and centres the label. The casts require rl_container to sit in a FrameLayout and
     * the header and label in LinearLayouts.
     */
    private void setJiaXiuBackground(XYBaseViewHolder viewHolder) {
        RelativeLayout rlContainer = viewHolder.getView(R.id.rl_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();


        LinearLayout llHeader = viewHolder.getView(R.id.ll_header);
        LinearLayout.LayoutParams llHeaderLayoutParams = (LinearLayout.LayoutParams) llHeader.getLayoutParams();

        TextView recommendMore = viewHolder.getView(R.id.recommend_more);
        LinearLayout.LayoutParams recommendMoreLayoutParams = (LinearLayout.LayoutParams) recommendMore.getLayoutParams();
        ImageView ivBg = viewHolder.getView(R.id.iv_bg);

        if (SiteInfoHelper.showTopicHeaderBackground()) {
            ivBg.setVisibility(View.VISIBLE);
            ImageLoader.loadAsset(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
            llHeaderLayoutParams.height = DensityUtils.dipToPx(41.0F);
            layoutParams.topMargin = DensityUtils.dipToPx(10.0F);
            recommendMoreLayoutParams.gravity = Gravity.TOP;
        } else {
            ivBg.setVisibility(View.GONE);
            llHeaderLayoutParams.height = DensityUtils.dipToPx(50.0F);
            layoutParams.topMargin = DensityUtils.dipToPx(0.0F);
            recommendMoreLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        }
        // The params objects were changed in place. Setting them back makes the views lay out with
        // the new values.
        rlContainer.setLayoutParams(layoutParams);
        llHeader.setLayoutParams(llHeaderLayoutParams);
        recommendMore.setLayoutParams(recommendMoreLayoutParams);
    }
}
