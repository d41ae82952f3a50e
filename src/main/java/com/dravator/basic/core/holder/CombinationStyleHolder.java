/*
 * Binds a combination card into a nested RecyclerView driven by a CombinationNewsAdapter. bindData
 * edits the card's content list in place: it copies each item's carousel image into its cover
 * field and drops items of content type 20. It then rebuilds the inner adapter, unless the same
 * list object is already tagged on the view. Tapping an inner item opens its detail page and
 * records an analytics click. Item view clicks are forwarded to the outer adapter's listener.
 * bindDataPayloads passes each payload to the inner adapter when it is a ChannelNewsAdapter, and
 * starts or stops auto-roll for cards whose roll flag is 1.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.news.util.AutoRollHelper;
import app.news.util.DividerDecorations;
import app.news.util.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import divider.DefaultItemDecoration;

import source.SourceType;

import adapter.ChannelNewsAdapter;
import adapters.CombinationNewsAdapter;

public class CombinationStyleHolder extends NewsCardViewHolder {

    /**
     * One pool is created per holder instance and set on each inner RecyclerView it binds, so
     * inner item views can be reused across those binds.
     */
    private RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
    /**
     * Holds the inner list from the most recent bindData call.
     */
    protected RecyclerView recyclerView;

    public CombinationStyleHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean item, final int position) {
        recyclerView = holder.getView(R.id.recyclerView);
        recyclerView.setRecycledViewPool(sharedPool);
        final StyleCardBean styleCardBean = item.getStyleCardBean();
        // Decoration is added only once per RecyclerView. A theme list style of 2 picks the
        // divider decoration; any other style gets the default decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            if (AppThemeInstance.getInstance().getThemeConfig().getListStyle() == 2) {
                recyclerView.addItemDecoration(DividerDecorations.create(holder.getContext()));
            } else {
                recyclerView.addItemDecoration(new DefaultItemDecoration(holder.getContext()));
            }
        }
        List<NewsItemBean> removedBeans = new ArrayList<>();
        // The card must be non-null here, but its content list may be null or empty, and then no
        // filtering happens.
        List<NewsItemBean> contentList = styleCardBean.getContentList();
        if (contentList != null && !contentList.isEmpty()) {
            for (NewsItemBean newsItemBean : contentList) {
                // The cover is overwritten from the carousel URL on every bind, including items
                // that are then removed.
                newsItemBean.setMCoverImg_s(newsItemBean.getCarouselImgUrl());
                if (newsItemBean.getContentType() == 20) {
                    //将类型为 20 的放到一个新的集合中，不显示到二次封装的卡片列表中
                    removedBeans.add(newsItemBean);
                }
            }
            // Removal happens after the loop, because removing from the list inside the for-each
            // would throw ConcurrentModificationException. The removal changes the bean's own
            // list, so type-20 items stay gone on later binds.
            contentList.removeAll(removedBeans);
        }
        // The comparison is by reference, not by contents. Binding the same item again after a
        // scroll returns early here, while a refreshed item carrying a new list object rebuilds
        // the adapter.
        if (recyclerView != null && contentList == recyclerView.getTag()) return;
        // The list is tagged before the new adapter is built, so the next bind with this same list
        // object skips the rebuild.
        recyclerView.setTag(contentList);
        CombinationNewsAdapter combinationAdapter = new CombinationNewsAdapter(holder.getContext());
        combinationAdapter.setShowInCard(true);
        // The inner adapter copies the display config and page tag from the outer adapter, so
        // inner items render with the same settings.
        combinationAdapter.setDisplayConfig(getAdapter().getDisplayConfig());
        combinationAdapter.setPageTag(getAdapter().getPageTag());
        combinationAdapter.setData(true, contentList);
        combinationAdapter.setOnContentClickListener((position1, data, view) -> {
            // SourceType.currentId is set to the card's id before the detail page opens.
            SourceType.currentId = styleCardBean.getId();
            NewsItemBean item1 = (NewsItemBean) data;
            NewsNavigator.openNewsDetail(holder.getContext(), item1);
            Analytics.getInstance().trackNewsClick(
                    item1.getId(),
                    item1.getTitle(),
                    item1.getChannelId(),
                    item1.getChannelName(),
                    item1.getUrl()
            );
        });
        combinationAdapter.setOnItemViewClickListener((clickable, view, pos) -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                // The inner adapter is passed as the clickable source, so the outer listener can
                // tell the click came from inside the card.
                getAdapter().getOnItemViewClickListener().itemViewClick(combinationAdapter, view, pos);
            }
        });
        recyclerView.setAdapter(combinationAdapter);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            for (Object payload : payloads) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Every payload is passed to the whole inner range, but only when the inner
                // adapter is a ChannelNewsAdapter.
                if (adapter instanceof ChannelNewsAdapter) {
                    ((ChannelNewsAdapter) adapter).notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                }
                // Integer payloads also control auto-roll. Roll start and stop take effect only
                // when the card's roll flag is exactly 1, and any other integer is ignored.
                if (payload instanceof Integer) {
                    StyleCardBean styleCardBean = item.getStyleCardBean();
                    int value = (int) payload;
                    if (value == ChannelNewsAdapter.PAYLOAD_ROLL_START) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.startRoll(recyclerView);
                        }
                    } else if (value == ChannelNewsAdapter.PAYLOAD_ROLL_STOP) {
                        if (styleCardBean.getRoll() == 1) {
                            AutoRollHelper.INSTANCE.stopRoll(recyclerView);
                        }
                    }
                }
            }
        }
    }

}
