package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityCountdownPageTurningHolder;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.core.holder.ChildChannelsHolder;
import com.dravator.basic.core.holder.HeaderLeaderTopicHolder;
import com.dravator.basic.core.holder.NewsTodayHolder;
import com.dravator.basic.core.holder.ServiceEntriesHolder;
import com.dravator.basic.core.holder.TopNewsStyleCommonHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;

import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * The cards above and below a channel's banner (top news, channel entries, activities): one card per header
 * type, each type with its item holder and layout. A type no holder has joined is not shown.
 */
public class ChannelAdapter extends BaseRecyclerAdapter<ChannelHeaderData, XYBaseViewHolder> {

    /** An area's service entries (local channels). */
    public static final int HEADER_SERVICE = 20004;
    /** The child channels, by name (the site's channel header styles 0 and 1). */
    public static final int HEADER_CHILD_CHANNELS = 20003;
    public static final int HEADER_CHILD_CHANNELS_STYLE1 = 20008;
    /** Top news as a rolling list of titles. */
    public static final int HEADER_NEWS_TODAY = 20007;
    /** Top news as a list of topic rows. */
    public static final int HEADER_LEADER_TOPIC = 20010;
    /** Top news of several channels side by side, each rolling through its channel's news. */
    public static final int HEADER_TOP_NEWS_CHANNELS = 20011;
    /** Activities counting down, as pages that turn (its type is also its refresh payload). */
    public static final int HEADER_ACTIVITY_COUNTDOWN = 20020;

    private final SparseArray<BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData>> holders = new SparseArray<>();
    private final SparseIntArray layouts = new SparseIntArray();
    private ChannelBean channel;

    public ChannelAdapter(Context context) {
        super(0);
        addHeaderType(HEADER_SERVICE, R.layout.item_header_service, new ServiceEntriesHolder(this));
        addHeaderType(HEADER_CHILD_CHANNELS, R.layout.item_header_channels, new ChildChannelsHolder(this));
        addHeaderType(HEADER_CHILD_CHANNELS_STYLE1, R.layout.item_header_channels, new ChildChannelsHolder(this));
        addHeaderType(HEADER_NEWS_TODAY, R.layout.item_header_news_today, new NewsTodayHolder(this));
        addHeaderType(HEADER_LEADER_TOPIC, R.layout.item_header_leader_topic, new HeaderLeaderTopicHolder(this));
        addHeaderType(HEADER_TOP_NEWS_CHANNELS, R.layout.item_header_top_news, new TopNewsStyleCommonHolder(this));
        addHeaderType(HEADER_ACTIVITY_COUNTDOWN, R.layout.item_header_activity_countdown, new ActivityCountdownPageTurningHolder(this));
    }

    private void addHeaderType(int type, int layout, BaseItemHolder<ChannelAdapter, XYBaseViewHolder, ChannelHeaderData> holder) {
        holders.put(type, holder);
        layouts.put(type, layout);
    }

    /** The list that shows these cards (its background is the cards'). */
    public View getHeaderView() {
        return getRecyclerView();
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    /** Shows the card, in place of a card of the same type. */
    public void addHeaderData(ChannelHeaderData data) {
        if (holders.get(data.getType()) == null) {
            return;
        }
        List<ChannelHeaderData> list = getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == data.getType()) {
                setData(i, data);
                return;
            }
        }
        addData(data);
    }

    /** New counts of the cards' items: the cards bind again with the properties payload. */
    public void updateNewsProperties(NewsPropertiesResult result) {
        notifyItemRangeChanged(0, getItemCount(), ChannelNewsAdapter.PAYLOAD_PROPERTIES);
    }

    public void removeHeaderData(int type) {
        List<ChannelHeaderData> list = getData();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getType() == type) {
                removeAt(i);
            }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getType();
    }

    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, ChannelHeaderData item) {
        holders.get(holder.getItemViewType()).bindData(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void convert(XYBaseViewHolder holder, ChannelHeaderData item, List<?> payloads) {
        holders.get(holder.getItemViewType()).bindDataPayloads(holder, item,
                holder.getLayoutPosition() - getHeaderLayoutCount(), (List<Object>) payloads);
    }
}
