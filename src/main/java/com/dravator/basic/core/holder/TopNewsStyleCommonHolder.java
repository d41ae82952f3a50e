/*
 * Binds a header row that shows one news item per channel in a horizontal list, and moves every
 * channel on to its next item once the rows have rolled. bindData keeps only the channels that
 * have news and shows each one's first item. It adds an edge-margin decoration only when the row
 * has none. A counter shared by the roll callbacks calls getNextPageNewsList when the number of
 * roll events reaches the channel count, and that method advances each channel's stored index with
 * wrap-around. bindDataPayloads relays roll pause and resume payloads to the inner rows.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.config.SiteInfoHelper;

import java.util.ArrayList;
import java.util.List;

import decoration.ItemOffsetProvider;

import adapter.ChannelAdapter;
import adapter.ChannelNewsAdapter;
import adapter.TopNewsAdapter;

public class TopNewsStyleCommonHolder extends BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public TopNewsStyleCommonHolder(ChannelAdapter mAdapter) {
        super(mAdapter);
    }

    /**
     * Advances each channel's stored show index by one and wraps to 0 past the end; for example,
     * with three items and current index 2, nextIdx is 3, so the index resets to 0 and item 0 is
     * returned. The result holds one item per channel, in channel order. The index lives on the
     * channel beans, so repeated calls keep cycling. Each channel needs a non-empty news list,
     * which bindData's filter guarantees for the list it passes in.
     */
    private List<NewsItemBean> getNextPageNewsList(List<TopNewsInfo.SyChannelBean> channels) {
        List<NewsItemBean> list = new ArrayList<>();
        if (channels != null) {
            for (TopNewsInfo.SyChannelBean channel : channels) {
                int nextIdx = channel.getCurrentShowIdx() + 1;
                List<NewsItemBean> newsItemBeans = channel.getNewsItemBeans();
                if (nextIdx >= newsItemBeans.size()) {
                    channel.setCurrentShowIdx(0);
                    list.add(newsItemBeans.get(0));
                } else {
                    channel.setCurrentShowIdx(nextIdx);
                    list.add(newsItemBeans.get(nextIdx));
                }
            }
        }
        return list;
    }


    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData item, int position) {
        // Unchecked cast: the header item's data is taken to be a list of channels.
        List<TopNewsInfo.SyChannelBean> data = (List<TopNewsInfo.SyChannelBean>) item.getItemData();
        List<TopNewsInfo.SyChannelBean> channels = new ArrayList<>();
        List<NewsItemBean> firstNews = new ArrayList<>();
        if (data != null) {
            for (TopNewsInfo.SyChannelBean channel : data) {
                List<NewsItemBean> newsItemBeans = channel.getNewsItemBeans();
                // Dropping channels with null or empty news lists keeps firstNews aligned
                // one-to-one with channels and lets getNextPageNewsList read index 0 without
                // failing.
                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                    channels.add(channel);
                    firstNews.add(newsItemBeans.get(0));
                }
            }
        }

        RecyclerView recyclerView = holder.findViewById(R.id.rv_top_news);
        if (!channels.isEmpty()) {
            // The row view is reused across binds, so the decoration is added only when none
            // exists; adding it on every bind would stack the offsets.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new ItemOffsetProvider() {
                    @Override
                    public ItemOffsetProvider.Offsets getOffsets(int itemPosition, RecyclerView parent) {
                        ItemOffsetProvider.Offsets offsets = new ItemOffsetProvider.DefaultOffsets();
                        if (itemPosition == 0) {
                            // The first item gets 8 or 6 dp on the left, and 6 dp on the right
                            // only when it is also the last, that is, the sole item. The last item
                            // gets 12 or 6 dp on the right, and middle items get no offsets.
                            offsets.left = SizeUtils.dp2px(SiteInfoHelper.useWideTopNewsMargin() ? 8.0f : 6.0f);
                            offsets.right = itemPosition == parent.getAdapter().getItemCount() - 1 ? SizeUtils.dp2px(6.0f) : 0;
                        } else if (itemPosition == parent.getAdapter().getItemCount() - 1) {
                            offsets.left = 0;
                            offsets.right = SizeUtils.dp2px(SiteInfoHelper.useWideTopNewsMargin() ? 12.0f : 6.0f);
                        } else {
                            offsets.left = 0;
                            offsets.right = 0;
                        }
                        return offsets;
                    }
                });
            }
        } else {
            // With no channel left, the decoration at index 0 is removed, which is the one added
            // above when it is the only one.
            if (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
        }

        // A fresh inner adapter is built on every bind, seeded with each channel's first item and
        // the parent header view's background.
        TopNewsAdapter adapter = new TopNewsAdapter(R.layout.news_item_top_news_common, getAdapter().getHeaderView().getBackground(), firstNews);
        // The one-element array lets both anonymous callbacks share and change one counter.
        final int[] rollCount = {0};
        adapter.setOnRollListener(new Marquee2TextView.RollListener() {
            @Override
            public void onRollEnd() {
                rollCount[0]++;
                // With 3 channels, for example, the third end or restart event resets the count
                // and swaps in the next item of every channel at once.
                if (rollCount[0] == channels.size()) {
                    rollCount[0] = 0;
                    adapter.setData(getNextPageNewsList(channels));
                }
            }

            @Override
            public void onRollRestart() {
                rollCount[0]++;
                if (rollCount[0] == channels.size()) {
                    rollCount[0] = 0;
                    adapter.setData(getNextPageNewsList(channels));
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData item, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, item, position, payloads);
        // Only the PAYLOAD_ROLL_PAUSE and PAYLOAD_ROLL_RESUME integers are relayed, and the same
        // payload goes to every inner row. Other payloads are left to the superclass.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Integer payloadNum = (Integer) payload;
                    if (payloadNum == ChannelNewsAdapter.PAYLOAD_ROLL_PAUSE || payloadNum == ChannelNewsAdapter.PAYLOAD_ROLL_RESUME) {
                        RecyclerView recyclerView = holder.findViewById(R.id.rv_top_news);
                        if (recyclerView.getAdapter() != null) {
                            TopNewsAdapter adapter = (TopNewsAdapter) recyclerView.getAdapter();
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), payload);
                        }
                    }
                }
            }
        }
    }
}
