package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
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
            ServiceBean service = item.getServiceBean();
            addEntry(entries, service.getServicename(),
                    v -> NewsNavigator.openWebPage(v.getContext(), service.getType(), service.getUrl()));
        }
    }

    /** One entry of a card's row: its name, an equal share of the width, and its tap. */
    static void addEntry(LinearLayout entries, String name, View.OnClickListener tap) {
        TextView entry = new TextView(entries.getContext());
        entry.setGravity(Gravity.CENTER);
        entry.setText(name);
        entry.setOnClickListener(tap);
        entries.addView(entry, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
