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

    public ClickableAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

    public OnItemChildClickListener getOnItemViewClickListener() {
        return onItemChildClickListener;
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
        void itemClick(int position, Object object, View receiveView);

        @Override
        default void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position) {
            itemClick(position, adapter.getItem(position), view);
        }
    }
}
