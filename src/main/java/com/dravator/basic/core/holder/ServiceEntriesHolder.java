package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.List;

import adapter.ChannelAdapter;
import app.news.util.NewsNavigator;

/** The service card: one entry per service item (content type 21), by its service name; a tap opens its url. */
public class ServiceEntriesHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public ServiceEntriesHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        LinearLayout entries = (LinearLayout) holder.findViewById(R.id.ll_service);
        entries.removeAllViews();
        for (NewsItemBean item : (List<NewsItemBean>) data.getItemData()) {
            TextView entry = new TextView(holder.getContext());
            entry.setGravity(Gravity.CENTER);
            ServiceBean service = item.getServiceBean();
            entry.setText(service.getServicename());
            entry.setOnClickListener(v -> NewsNavigator.openWebPage(v.getContext(), service.getType(), service.getUrl()));
            entries.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
