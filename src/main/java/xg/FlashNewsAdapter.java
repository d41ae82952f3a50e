/*
 * Shows news items as time-and-title rows in a RecyclerView, each built from the item_flash_news
 * layout through a plain view holder. setDataList replaces or appends the items and redraws the
 * whole list. A tap goes to the listener from setOnItemClickListener, if one is set, with the
 * row's current position and the bound item.
 */
package xg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

import adapter.ClickableAdapter;
import app.config.TimeFormat;

/** The entries of a flash card: time and title. */
public class FlashNewsAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    private final Context context;
    private final List<NewsItemBean> data = new ArrayList<>();
    private ClickableAdapter.OnItemClickListener listener;

    public FlashNewsAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the entries (refresh) or adds them at the end. */
    public void setDataList(boolean refresh, List<NewsItemBean> items) {
        // A refresh clears first, so the new items take the old ones' place; otherwise they follow
        // them. A null list makes addAll throw.
        if (refresh) {
            data.clear();
        }
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ClickableAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XYBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flash_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        NewsItemBean item = data.get(position);
        holder.setText(R.id.tv_time, TimeFormat.formatTime(item.getPublishTime()));
        holder.setText(R.id.tv_title, item.getTitle());
        // The listener is read at tap time, so one set after binding still gets taps. The position
        // is also read then, so it follows later moves, while item stays the one bound here.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.itemClick(holder.getBindingAdapterPosition(), item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
