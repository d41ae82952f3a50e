/*
 * Binds each cloud sign-up record to an item_entry_list row by handing it to one
 * NewsEntryListHolder that this adapter creates and owns. Rows are plain XYBaseViewHolder
 * instances.
 */
package newsadapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

import recycler.BaseRecyclerAdapter;

/** The user's sign-ups to cloud events: cover, name and review state. */
public class EntryListAdapter extends BaseRecyclerAdapter<CloudEntryDetailResult, XYBaseViewHolder> {

    private final NewsEntryListHolder entryHolder = new NewsEntryListHolder(this);

    public EntryListAdapter() {
        super(R.layout.item_entry_list);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, CloudEntryDetailResult item) {
        // The index passed to the holder counts data items only, because header rows are
        // subtracted. With one header, the row at layout position 3 gets index 2.
        entryHolder.bindData(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }
}
