package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.core.holder.NewsHjVerticalVideoHolder;
import com.dravator.basic.core.holder.TwoShortVideoImgHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import java.util.List;

import app.config.SiteConfig;

/**
 * A horizontal strip of videos or topic items inside a card. The item style picks the row holder and
 * layout: {@link #STYLE_HOR_VIDEO} horizontal videos (as topic items), {@link #STYLE_SMALL_VIDEO} small
 * (vertical) videos, {@link #STYLE_TOPIC} topic items, {@link #STYLE_TOPIC_NO_STROKE} the same without a border.
 * Small videos show as tiles with source, length and plays, or under the site flavour isHouJ as blurred
 * vertical cards with their live state.
 */
public class VerticalVideoAdapter extends ShortVideoAdapter {

    public static final int STYLE_HOR_VIDEO = 1;
    public static final int STYLE_SMALL_VIDEO = 2;
    public static final int STYLE_TOPIC = 4;
    public static final int STYLE_TOPIC_NO_STROKE = 5;

    private final SparseArray<BaseItemHolder<? super VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean>> holders = new SparseArray<>();
    private final SparseIntArray layouts = new SparseIntArray();
    private int itemStyle = STYLE_TOPIC;
    private DisplayConfig displayConfig;

    public VerticalVideoAdapter(Context context) {
        super(context);
        addStyle(STYLE_HOR_VIDEO, R.layout.item_topic_horizontal, new TopicHorizontalItemHolder(this));
        if (SiteConfig.getBoolean("isHouJ")) {
            addStyle(STYLE_SMALL_VIDEO, R.layout.item_hj_vertical_video, new NewsHjVerticalVideoHolder(this));
        } else {
            addStyle(STYLE_SMALL_VIDEO, R.layout.item_two_short_video_img, new TwoShortVideoImgHolder(this));
        }
        addStyle(STYLE_TOPIC, R.layout.item_topic_horizontal, new TopicHorizontalItemHolder(this));
        addStyle(STYLE_TOPIC_NO_STROKE, R.layout.item_topic_horizontal, new TopicHorizontalItemNoStrokeHolder(this));
    }

    private void addStyle(int style, int layout, BaseItemHolder<? super VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> holder) {
        holders.put(style, holder);
        layouts.put(style, layout);
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
        notifyDataSetChanged();
    }

    /** Replaces the items (refresh) or adds them at the end. */
    public void setDataList(boolean refresh, List<NewsItemBean> items) {
        if (refresh) {
            setData(items);
        } else if (items != null) {
            int start = data.size();
            data.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /** How the list the strip sits in shows its items. */
    public void setDisplayConfig(DisplayConfig displayConfig) {
        this.displayConfig = displayConfig;
    }

    /** The counts of an item: those it came with. */
    public NewsPropertiesBean getNewsProperties(NewsItemBean item) {
        return propertiesOf(item);
    }

    @Override
    public int getItemViewType(int position) {
        return itemStyle;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XYBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holders.get(holder.getItemViewType()).bindDataPayloads(holder, data.get(position), position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        NewsItemBean item = data.get(position);
        holders.get(holder.getItemViewType()).bindData(holder, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(holder.getBindingAdapterPosition(), item, v);
            }
        });
    }
}
