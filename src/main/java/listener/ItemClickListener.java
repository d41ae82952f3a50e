package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import recycler.BaseRecyclerAdapter;

/**
 * The click listener of BaseRecyclerAdapter: BRVAH's item click, handed on with the project's adapter type.
 */
public interface ItemClickListener extends OnItemClickListener {

    void onItemClick(BaseRecyclerAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick((BaseRecyclerAdapter<?, ?>) adapter, view, position);
    }
}
