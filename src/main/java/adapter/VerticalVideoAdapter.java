package adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.BaseItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * A horizontal strip of videos or topic items inside a card. The item style picks the row holder and
 * layout: {@link #STYLE_TOPIC} topic items, {@link #STYLE_TOPIC_NO_STROKE} the same without a border.
 */
public class VerticalVideoAdapter extends ShortVideoAdapter {

    public static final int STYLE_TOPIC = 4;
    public static final int STYLE_TOPIC_NO_STROKE = 5;

    private final SparseArray<BaseItemHolder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean>> holders = new SparseArray<>();
    private final SparseIntArray layouts = new SparseIntArray();
    private int itemStyle = STYLE_TOPIC;

    public VerticalVideoAdapter(Context context) {
        super(context);
        addStyle(STYLE_TOPIC, R.layout.item_topic_horizontal, new TopicHorizontalItemHolder(this));
        addStyle(STYLE_TOPIC_NO_STROKE, R.layout.item_topic_horizontal, new TopicHorizontalItemNoStrokeHolder(this));
    }

    private void addStyle(int style, int layout, BaseItemHolder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> holder) {
        holders.put(style, holder);
        layouts.put(style, layout);
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
        notifyDataSetChanged();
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
