package fj;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

import recycler.BaseRecyclerAdapter;

/**
 * The elder screen's grid of column labels: one label a cell.
 */
public class ElderColumnAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public ElderColumnAdapter(Context context) {
        super(R.layout.item_elder_column);
    }

    @Override
    protected void convert(BaseViewHolder holder, String label) {
        holder.setText(R.id.tv_column_name, label);
    }
}
