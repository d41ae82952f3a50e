/*
 * Inflates every row from the two-column tile layout and lets one shared TwoShortVideoImgHolder
 * fill it from the item. The items, the click listener and the counts come from ShortVideoAdapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.TwoShortVideoImgHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

/** A short-video list in two columns: each row a tile with cover, source, length and plays. */
public class ShortVideoListAdapter extends ShortVideoAdapter {

    /**
     * A single instance binds every row; each call passes it the row's holder, item and position.
     */
    private final TwoShortVideoImgHolder tile = new TwoShortVideoImgHolder(this);

    public ShortVideoListAdapter(Context context) {
        super(context);
    }

    /** The counts of an item: those it came with. */
    public NewsPropertiesBean getNewsProperties(NewsItemBean item) {
        // The read count is the item's visit count, so an item with visitCount 1200 gets readCount
        // 1200.
        return propertiesOf(item);
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XYBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_short_video_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        NewsItemBean item = data.get(position);
        tile.bindData(holder, item, position);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The item is the one captured at binding, while the position is read at tap time
                // from the holder.
                onItemClickListener.itemClick(holder.getBindingAdapterPosition(), item, v);
            }
        });
    }
}
