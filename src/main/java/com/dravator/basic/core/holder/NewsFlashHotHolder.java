/*
 * Binds a hot-news card in the channel list. The card's StyleCardBean decides between a plain
 * header and one with a header image, and its content list fills a nested vertical RecyclerView.
 * The nested list's layout manager, divider and adapter are created on the first bind of a view
 * and reused later, so later binds only change the data. Clicking a nested item opens its news
 * detail and records the click through Analytics. Clicking the title routes to a hot-list detail
 * screen with the card attached.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import app.config.SiteInfoHelper;
import app.news.util.NewsNavigator;

import java.util.List;

import analytics.Analytics;

import app.config.ImageLoader;

import adapter.ChannelNewsAdapter;
import newsadapter.FlashHotNewsAdapter;

public class NewsFlashHotHolder extends NewsStyleCardTitleHolder {

    public NewsFlashHotHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * The click handler reads the item from the adapter when the click happens, so it follows
     * whatever data was set last. The holder it captures is the one passed on the bind that
     * created the adapter.
     */
    private FlashHotNewsAdapter getFlashHotNewsAdapter(XYBaseViewHolder holder) {
        FlashHotNewsAdapter newsAdapter = new FlashHotNewsAdapter();
        newsAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            NewsItemBean itemBean = (NewsItemBean) adapter1.getItem(position);
            NewsNavigator.openNewsDetail(holder.getContext(), itemBean);
            // track click
            Analytics.getInstance()
                    .trackNewsClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName(), itemBean.getUrl());
        });
        return newsAdapter;
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.hot_news);
    }

    @Override
    public void onClickTitle(Context context, StyleCardBean cardBean) {
        // The parent's title handling runs first, and then the whole card is passed as a
        // Parcelable extra to the routed screen.
        super.onClickTitle(context, cardBean);

        ARouter.getInstance()
                .build("/news/JiaXiuGuiYangHotDetailActivity")
                .withParcelable("styleCardBean", cardBean)
                .navigation();
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        LinearLayout mLlHeader = (LinearLayout) holder.getView(R.id.ll_header);
        // Only variant G gets these explicit paddings: 12dp on each side, 8dp on top and 16dp on
        // the bottom, converted to pixels.
        if (SiteInfoHelper.isVariantG()) {
            mLlHeader.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(16));
        }
        mLlHeader.setVisibility(View.VISIBLE);

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        StyleCardBean styleCardBean = bean.getStyleCardBean();

        ImageView mIvHot = (ImageView) holder.getView(R.id.iv_hot);
        TextView mTvMore = (TextView) holder.getView(R.id.recommend_more);

        // 没有背景图
        if (styleCardBean == null || TextUtils.isEmpty(styleCardBean.getHeadImg())) {
            // A null card and an empty head image both take this branch.
            mIvHot.setVisibility(View.GONE);
            mTvMore.setText(mIvHot.getContext().getString(R.string.news_more));
        }
        // 有背景图
        else {
            View mTvLabel = holder.getView(R.id.tv_label);
            View mIvSubscribeLogo = holder.getView(R.id.iv_subscribe_logo);
            View mLlMainImageTitle = holder.getView(R.id.layout_image_title);
            View mTvTitle = holder.getView(R.id.tv_title);
            // With a head image the title-row views are made INVISIBLE rather than GONE, so they
            // keep their space while the image is shown.
            mTvLabel.setVisibility(View.INVISIBLE);
            mIvSubscribeLogo.setVisibility(View.INVISIBLE);
            mLlMainImageTitle.setVisibility(View.INVISIBLE);
            mTvTitle.setVisibility(View.INVISIBLE);
            mIvHot.setVisibility(View.VISIBLE);
            mTvMore.setText("查看榜单");
            ImageLoader.loadImage(1, holder.getContext(), mIvHot, styleCardBean.getHeadImg());
        }

        // A null card gives a null list, so the card is only dereferenced below when the list is
        // non-empty.
        List<NewsItemBean> contentList = styleCardBean == null ? null : styleCardBean.getContentList();
        if (contentList == null || contentList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(holder.getContext());
                mRecyclerView.setLayoutManager(layoutManager);
            }
            // Each add stacks another decoration, so the 10dp transparent divider is added only
            // when the count is zero. This keeps a recycled view from getting a second gap.
            if (mRecyclerView.getItemDecorationCount() == 0) {
                ItemDivider itemDivider = new ItemDivider.ItemDividerBuilder(holder.getContext()).
                        setSpace(SizeUtils.dp2px(10f)).
                        setColor(R.color.trans)
                        .build();
                mRecyclerView.addItemDecoration(itemDivider);
            }
            BaseRecyclerAdapter adapter = null;
            // The first bind of a view creates the adapter, and later binds cast the existing one.
            // The cast holds because this method only ever sets a FlashHotNewsAdapter.
            if (mRecyclerView.getAdapter() == null) {
                adapter = getFlashHotNewsAdapter(holder);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter = (FlashHotNewsAdapter) mRecyclerView.getAdapter();
            }
            // At most five items show. readNum is capped at 5, and zero or less means the whole
            // list. For example, readNum 8 with 12 items gives the first 5, and readNum 3 with 2
            // items gives both.
            int readNum = Math.min(styleCardBean.getReadNum(), 5);
            if (readNum <= 0 || contentList.size() <= readNum) {
                adapter.setData(contentList);
            } else {
                List<NewsItemBean> subList = contentList.subList(0, readNum);
                adapter.setData(subList);
            }
        }
    }
}
