package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.news.util.NewsNavigator;

import java.util.ArrayList;

import decoration.SpaceItemDecoration;

import adapter.ChannelNewsAdapter;
import adapter.TopicChannelAdapter;

public class TopicChannelHolder extends BaseItemHolder<ChannelNewsAdapter, XYBaseViewHolder, NewsItemBean> {

    public TopicChannelHolder(ChannelNewsAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean item, int position) {
        NewsTopicBean topicBean = item.getTopicBean();
        holder.setText(R.id.tv_name, topicBean.getTitle());
        holder.setVisibility(R.id.ll_topic_channel, !topicBean.isHideChannel());

        // With no topic content the grid is hidden and no adapter is created.
        if (topicBean.getContentList() != null && !topicBean.getContentList().isEmpty()) {
            holder.setVisibility(R.id.recycler_view, true);
            RecyclerView recyclerView = holder.findViewById(R.id.recycler_view);
            // A new 2-column layout manager and adapter are set on every bind. Only the spacing
            // decoration is guarded, because decorations would accumulate on reused views.
            recyclerView.setLayoutManager(new GridLayoutManager(holder.getContext(), 2));
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(2.0f)));
            }
            TopicChannelAdapter topicChannelAdapter = new TopicChannelAdapter(holder.getContext());
            recyclerView.setAdapter(topicChannelAdapter);

            // getData() must return an ArrayList for this cast. The click passes the whole list,
            // the tapped position, and the outer item's id and title.
            topicChannelAdapter.setOnContentClickListener((position1, item1, itemView) -> NewsNavigator.openTopicList((ArrayList<NewsItemBean>) topicChannelAdapter.getData(), position1, item.getId(), item.getTitle()));

            topicChannelAdapter.replaceData(topicBean.getContentList());
        } else {
            holder.setVisibility(R.id.recycler_view, false);
        }
    }
}
