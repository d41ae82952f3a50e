package adapter;

import android.view.View;

import com.dravator.basic.core.holder.XYBaseViewHolder;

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

    public interface OnItemClickListener {
        void itemClick(int position, Object object, View receiveView);
    }
}
