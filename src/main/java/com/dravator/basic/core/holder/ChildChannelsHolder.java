/*
 * Fills the child channels card of a ChannelAdapter list. Each bind clears ll_channels and adds
 * one equal-width entry per ChannelBean of the header data through ServiceEntriesHolder.addEntry,
 * and that entry's tap opens the channel through NewsNavigator.
 */
package com.dravator.basic.core.holder;

import android.widget.LinearLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

import adapter.ChannelAdapter;
import app.news.util.NewsNavigator;

/** The child channels card: one entry per child channel, by its name; a tap opens that channel. */
public class ChildChannelsHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public ChildChannelsHolder(ChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        LinearLayout entries = (LinearLayout) holder.findViewById(R.id.ll_channels);
        // Cleared first because a recycled row still holds the entries of the item it showed
        // before.
        entries.removeAllViews();
        for (ChannelBean channel : (List<ChannelBean>) data.getItemData()) {
            ServiceEntriesHolder.addEntry(entries, channel.getName(), v -> NewsNavigator.openChannel(v.getContext(), channel));
        }
    }
}
