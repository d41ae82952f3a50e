/*
 * Binds a picture card whose content scrolls sideways in a nested horizontal RecyclerView. Each
 * picture is drawn at an aspect ratio taken from the card's channel code. The parent supplies the
 * title header, which is restyled here with a normal-weight title and a grey see-more link.
 * Tapping the title opens the card's channel, and tapping a picture opens its detail and records
 * the click through Analytics.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

import app.news.util.NewsNavigator;

import analytics.Analytics;

import common.DeviceUtil;

import decoration.CardItemDecoration;

import adapter.ChannelNewsAdapter;
import newsadapter.PicNewsAdapter;

public class NewsFlashPicsHolder extends NewsStyleCardTitleHolder {

    public NewsFlashPicsHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * The click handler reads the item from the adapter when the click happens, so it follows the
     * data that was set last.
     */
    private PicNewsAdapter getNewsAdapter(String channelId, String ratio, XYBaseViewHolder holder) {
        PicNewsAdapter newsAdapter = new PicNewsAdapter(channelId, ratio);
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
    public void onClickTitle(Context context, StyleCardBean cardBean) {
        super.onClickTitle(context, cardBean);
        // The channel to open is built from the card: the card's id as its id, the channel code as
        // its alias and the card title as its name.
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(cardBean.getChannelId());
        channelBean.setAlias(cardBean.getChannelCode());
        channelBean.setName(cardBean.getTitle());
        NewsNavigator.openChannel(context, channelBean);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);

        TextView mTvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView mTvMore = (TextView) holder.getView(R.id.recommend_more);
        // Fake bold is cleared on each bind so the title draws at normal weight, whatever state
        // the recycled view had.
        mTvTitle.getPaint().setFakeBoldText(false);
        mTvMore.setText(R.string.see_more);
        mTvMore.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.black_40));

        RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        String channelId = styleCardBean.getChannelId();

        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList == null || contentList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false);
                mRecyclerView.setLayoutManager(layoutManager);
            }
            if (mRecyclerView.getItemDecorationCount() == 0) {
                // The decoration is added only when none exists, so a recycled view does not stack
                // spacing. The arguments are 16, 0, 6, 0, 6 and 16 dp, converted to pixels without
                // a context.
                CardItemDecoration itemDecoration = new CardItemDecoration((int) DeviceUtil.dpToPxNoContext(16), 0, (int) DeviceUtil.dpToPxNoContext(6), 0, (int) DeviceUtil.dpToPxNoContext(6), (int) DeviceUtil.dpToPxNoContext(16));
                mRecyclerView.addItemDecoration(itemDecoration);
            }
            BaseRecyclerAdapter adapter = null;
            // The tag is compared by reference, so an equal but separate StyleCardBean instance
            // still gets a new adapter.
            if (mRecyclerView.getAdapter() == null || mRecyclerView.getTag() != styleCardBean) {
                String ratio = "9:16";
                String codeKey = styleCardBean.getChannelCode();
                // The ratio defaults to 9:16. When the code splits into at least three underscore
                // parts, the second and third parts replace it. For example, "a_3_4" becomes 3:4,
                // while "a_3" keeps 9:16.
                String[] codeArray = codeKey.split("_");
                if (codeArray.length > 2) {
                    ratio = codeArray[1] + ":" + codeArray[2];
                }
                // Ratio and channelId are read only when the adapter is created, so a recycled view
                // gets a new adapter when it shows another card, which the list's tag names.
                adapter = getNewsAdapter(channelId,ratio, holder);
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.setTag(styleCardBean);
            } else {
                adapter = (PicNewsAdapter) mRecyclerView.getAdapter();
            }
            // Data is set on every bind, whether the adapter is new or reused.
            adapter.setData(contentList);
        }
    }
}
