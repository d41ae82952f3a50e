/*
 * Binds a subscription question-and-answer item onto the shared news card layout. It fills the
 * bottom info, then the question text, pinned marker and creation date, and hides the source.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;

import app.config.TimeFormat;

import adapter.ChannelNewsAdapter;

/**
 * description ： 订阅问答的holder
 */
public class NewsSubscribeQAHolder extends NewsCardViewHolder {
    public NewsSubscribeQAHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsModel, int position) {
        super.bindData(holder, newsModel, position);
        if (newsModel == null) {
            return;
        }
        // Items that are not Q&A return after the parent's binding, with no bottom info or text
        // set here.
        if (!newsModel.isSubscribeQA()) {
            return;
        }
        setBottomInfo(holder, newsModel, position);
        SubscribeQABean qa = newsModel.getSubscribeQABean();
        if (qa != null) {
            holder.setText(R.id.tv_title, qa.getContent());
            // isTop 0 hides the pinned marker, and any other value shows it.
            if (newsModel.getIsTop() == 0) {
                holder.setVisibility(R.id.tv_top, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_top, View.VISIBLE);
            }
            holder.setText(R.id.tv_news_time, TimeFormat.formatDate(qa.getCreateTime(), false, false));
            holder.setVisibility(R.id.tv_news_source, View.GONE);
        }
    }


}
