package adapter;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;

import listener.ItemClickListener;
import recycler.BaseRecyclerAdapter;

/**
 * A list adapter whose rows report taps on their inner views (close, praise, appointment ...) to one
 * listener, with the row's position.
 */
public class ClickableAdapter<T> extends BaseRecyclerAdapter<T, XYBaseViewHolder> {

    private OnItemChildClickListener onItemChildClickListener;
    private OnItemClickListener onContentClickListener;

    public ClickableAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    /** The same as setOnItemChildClickListener, for lambdas (BRVAH has a listener of that name too). */
    public void setOnItemViewClickListener(OnItemChildClickListener listener) {
        setOnItemChildClickListener(listener);
    }

    public OnItemChildClickListener getOnItemViewClickListener() {
        return onItemChildClickListener;
    }

    /** A tap on a whole row: its position, item and view. Set before the rows are made. */
    public void setOnContentClickListener(OnItemClickListener listener) {
        this.onContentClickListener = listener;
    }

    @Override
    protected void bindViewClickListener(XYBaseViewHolder holder, int viewType) {
        super.bindViewClickListener(holder, viewType);
        if (onContentClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
                if (position >= 0 && position < getData().size()) {
                    onContentClickListener.itemClick(position, getData().get(position), v);
                }
            });
        }
    }

    @Override
    protected void convert(XYBaseViewHolder holder, T item) {
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    public interface OnItemChildClickListener {
        void itemViewClick(ClickableAdapter adapter, View view, int position);
    }

    /**
     * A row tap given as (position, item, row view). It is an ItemClickListener, so that a lambda of
     * this shape given to setOnItemClickListener picks this form.
     */
    public interface OnItemClickListener extends ItemClickListener {
        void itemClick(int position, Object item, View view);

        @Override
        default void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
            itemClick(position, adapter.getItem(position), view);
        }
    }
}
