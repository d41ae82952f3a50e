/*
 * Holds the share rows in a private list filled by setItems, inflates every cell from one layout
 * and, for the grid styles, widens each cell to its column when it is created. A tap reports the
 * holder's current adapter position together with the row stored there.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;

import java.util.ArrayList;
import java.util.List;

import app.news.util.ShareSheetHelper;

/**
 * The rows of a share sheet: an icon over a title. Layout style 1 is one scrolling row, 2 a three-column and 3 a
 * five-column grid (the sheet gives the layout manager; the style sizes the cells).
 */
public class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.Holder> {

    public interface OnShareItemClickListener {
        void onItemClick(int position, Object data, View view);
    }

    private final Activity activity;
    private final List<ShareSheetHelper.ShareItem> items = new ArrayList<>();
    /**
     * Read only when a holder is created, so it must be set before the list first lays out its
     * cells.
     */
    private int layoutStyle = 1;
    private OnShareItemClickListener listener;

    public ShareItemAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    /** Shows these rows, after the present ones when append is true, instead of them otherwise. */
    public void setItems(boolean append, ArrayList<ShareSheetHelper.ShareItem> shareItems) {
        // append false with null shareItems leaves an empty sheet; append true with null only
        // re-notifies the rows already shown.
        if (!append) {
            items.clear();
        }
        if (shareItems != null) {
            items.addAll(shareItems);
        }
        notifyDataSetChanged();
    }

    public void setOnShareItemClickListener(OnShareItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_share, parent, false);
        // Style 1 keeps the layout's own width so cells sit side by side in one scrolling row; 2,
        // 3 and any other value make the cell fill its grid column.
        if (layoutStyle != 1) {
            // grid cells fill their column
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ShareSheetHelper.ShareItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(v -> {
            // The position is looked up at tap time rather than taken from binding, so after
            // inserts or removals the reported row matches the one shown; NO_POSITION, given while
            // the holder is being removed, makes the tap do nothing.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(at, items.get(at), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_share_icon);
            title = itemView.findViewById(R.id.tv_share_title);
        }
    }
}
