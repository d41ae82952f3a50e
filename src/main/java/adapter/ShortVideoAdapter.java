package adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

/** The base of the short-video and video-strip lists: their items and the tap on a row. */
public abstract class ShortVideoAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    protected final Context context;
    protected final List<NewsItemBean> data = new ArrayList<>();
    protected ClickableAdapter.OnItemClickListener onItemClickListener;

    public ShortVideoAdapter(Context context) {
        this.context = context;
    }

    /** A tap on a row: its position, item and view. */
    public void setOnItemClickListener(ClickableAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces all items. */
    public void setData(List<NewsItemBean> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<NewsItemBean> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
