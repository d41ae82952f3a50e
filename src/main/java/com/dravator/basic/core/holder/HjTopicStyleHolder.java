/*
 * Binds a topic card (content type 6) with an HTML title header and a horizontal strip of cover
 * items. Tapping the header opens the topic with the outer adapter's source channel. Tapping a
 * cover opens that item's detail and records an analytics click. Both taps first set
 * SourceType.currentId to the topic id. bindData stores the inner RecyclerView in a field, and
 * handleHorizontalStyle and bindDataPayloads then read that field, so bindData must run first.
 */
package com.dravator.basic.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.news.util.NewsNavigator;

import java.util.List;

import analytics.Analytics;

import source.SourceType;

import decoration.CardItemDecoration;

import adapters.TopicCoverAdapter;
import adapter.ChannelNewsAdapter;

public class HjTopicStyleHolder extends NewsCardViewHolder {

    /**
     * This field stays null until a bind passes both the content type check and the topic check.
     */
    RecyclerView recyclerView;

    public HjTopicStyleHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        // For other content types, only super.bindData runs, and the inner list keeps whatever it
        // showed before.
        if (item.getContentType() != 6) return;
        final NewsTopicBean topicBean = item.getTopicBean();
        if (topicBean == null) return;
        TextView textView = holder.getView(R.id.tv_title);
        // A non-empty title is parsed as HTML, while a null or empty title is set as it is.
        if (!TextUtils.isEmpty(topicBean.getTitle())) {
            textView.setText(Html.fromHtml(topicBean.getTitle()));
        } else {
            textView.setText(topicBean.getTitle());
        }
        ImageView ivLogo = holder.findViewById(R.id.iv_logo);
        ivLogo.setVisibility(View.GONE);
        holder.getView(R.id.ll_header).setOnClickListener(v -> {
            SourceType.currentId = topicBean.getId();
            NewsNavigator.openDetailWithChannel(holder.getContext(), item, null, getAdapter().getSourceChannelId(), getAdapter().getSourceChannelName());
        });
        recyclerView = holder.getView(R.id.recyclerView);
        handleHorizontalStyle(holder, item);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Each payload is passed to the inner adapter only when it is a
                // ChannelNewsAdapter. The field is used here rather than a lookup on the holder.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter instanceof ChannelNewsAdapter) {
                    ((ChannelNewsAdapter) adapter).notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                }
            }
        }
    }

    /**
     * Sets up the cover strip on the field set by bindData and fills it with the topic's cover
     * list.
     */
    public void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean bean) {
        final NewsTopicBean mTopicBean = bean.getTopicBean();

        // The layout manager and decoration are created only once per RecyclerView, so recycled
        // views keep the ones they already have.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(holder.getContext());
            manager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
        }
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new CardItemDecoration(holder.mContext));
        }
        final List<NewsItemBean> coverList = mTopicBean.getCoverList();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        TopicCoverAdapter topicAdapter;
        // The adapter is created once and reused afterwards. Every bind then calls setList with
        // the current topic's covers.
        if (adapter == null) {
            topicAdapter = new TopicCoverAdapter(holder.getContext());
            recyclerView.setAdapter(topicAdapter);
        } else {
            topicAdapter = (TopicCoverAdapter) adapter;
        }
        topicAdapter.setList(coverList);
        // The listener is replaced on each bind and reads the item from the adapter at the tapped
        // position, so it always matches the list shown.
        topicAdapter.setOnItemClickListener((baseRecyclerAdapter, view, position) -> {
            SourceType.currentId = mTopicBean.getId();
            NewsItemBean itemBean = (NewsItemBean) baseRecyclerAdapter.getItem(position);
            NewsNavigator.openNewsDetail(holder.getContext(), itemBean);
            Analytics.getInstance().trackNewsClick(
                    itemBean.getId(),
                    itemBean.getTitle(),
                    itemBean.getChannelId(),
                    itemBean.getChannelName(),
                    itemBean.getUrl()
            );
        });
    }

}
