/*
 * Builds a rotating headline strip for a channel header. Each item in the header's list becomes an
 * inflated two-line title view added to a ViewFlipper. Tapping a title opens that article and
 * records an analytics click. Tapping the surrounding container instead opens the channel named by
 * a fixed code. The flipper is emptied before each bind, so rebinding replaces the old titles.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.util.NewsNavigator;

import java.util.List;

import analytics.Analytics;

import adapter.ChannelAdapter;

public class NewsTodayHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public NewsTodayHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    private void skipChannelPage(Context context) {
        NewsNavigator.openChannelByCode(context, "jinriyaowen");
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData record, int position) {

        // The header's item data is cast unchecked to a list of news items; a null or empty list
        // leaves the flipper with no children.
        List<NewsItemBean> todayList = (List<NewsItemBean>) record.getItemData();

        ViewFlipper flipper = (ViewFlipper) holder.findViewById(R.id.homepage_notice_vf);
        if (flipper != null) {
            flipper.removeAllViews();
        }
        if (todayList != null && !todayList.isEmpty()) {
            for (int i = 0; i < todayList.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_today, null);
                final TextView title = (TextView) view.findViewById(R.id.tv_title);
                title.setLines(2);
                title.setMaxLines(2);
                title.setEllipsize(TextUtils.TruncateAt.END);

                title.setText(todayList.get(i).getLongTitle());

                // The loop index is copied into an effectively final local so the click lambda can
                // capture it and look up its own item when tapped.
                int finalI = i;
                //文章点击
                view.setOnClickListener(v -> {
                    NewsItemBean itemBean = todayList.get(finalI);
                    NewsNavigator.openNewsDetail(holder.getContext(), itemBean);
                    Analytics.getInstance().trackNewsClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName(), itemBean.getUrl());

                });
                flipper.addView(view);

            }

        }
        flipper.startFlipping();

        //跳转到新闻频道
        holder.getView(R.id.ll_container).setOnClickListener(v -> {
            skipChannelPage(v.getContext());
        });
    }

}
