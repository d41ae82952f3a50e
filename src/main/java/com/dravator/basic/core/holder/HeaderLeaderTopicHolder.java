/*
 * Binds a channel header's item list into a nested RecyclerView through a HeaderTopicAdapter. The
 * adapter is created on the first bind and reused on later binds by replacing its list. Tapping an
 * item opens its detail page and records an analytics click.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseRecyclerAdapter;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import app.news.util.NewsNavigator;

import analytics.Analytics;

import adapters.HeaderTopicAdapter;
import adapter.ChannelAdapter;

public class HeaderLeaderTopicHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public HeaderLeaderTopicHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData channelHeaderBean, int position) {
        // This is an unchecked cast, so the header's item data must be a list of NewsItemBean.
        final List<NewsItemBean> itemBeanList = (List<NewsItemBean>) channelHeaderBean.getItemData();
        final RecyclerView recyclerView = holder.findViewById(R.id.recyclerView);
        BaseRecyclerAdapter topicAdapter;
        if (recyclerView.getAdapter() == null) {
            topicAdapter = new HeaderTopicAdapter(itemBeanList);
            recyclerView.setAdapter(topicAdapter);
        } else {
            // An existing adapter must be a HeaderTopicAdapter, or this cast throws.
            topicAdapter = (HeaderTopicAdapter) recyclerView.getAdapter();
            topicAdapter.setList(itemBeanList);
        }
        // The listener is replaced on each bind and captures that bind's list. For example, after
        // a rebind with three new items, clickPosition 2 reads the third new item.
        topicAdapter.setOnItemClickListener((baseRecyclerAdapter, view, clickPosition) -> {
            NewsItemBean item = itemBeanList.get(clickPosition);
            NewsNavigator.openNewsDetail(holder.getContext(), item);
            Analytics.getInstance().trackNewsClick(
                    item.getId(),
                    item.getTitle(),
                    item.getChannelId(),
                    item.getChannelName(),
                    item.getUrl()
            );
        });
    }
}
