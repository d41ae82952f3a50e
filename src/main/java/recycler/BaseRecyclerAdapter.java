package recycler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

import listener.ItemClickListener;

/**
 * The project's base list adapter: BRVAH's BaseQuickAdapter under the type the project's screens use.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** Replaces all items. */
    public void replaceData(Collection<? extends T> data) {
        setList(data);
    }

    /** Replaces all items. */
    public void setData(List<T> data) {
        setList(data);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /** The number of header rows before the items. */
    public int getHeaderCount() {
        return getHeaderLayoutCount();
    }

    /** The item at this position, or null when there is none. */
    public T getItemAt(int position) {
        return getItemOrNull(position);
    }
}
