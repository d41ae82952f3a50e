package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import adapter.ChannelAdapter;

/** The service card: one entry per service item (content type 21), by its service name. */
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
            entry.setText(item.getServiceBean().getServicename());
            entries.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
