/*
 * Binds news items into item_flash_style3 rows through the shared recycler base adapter, which is
 * given the layout in the constructor. This class supplies the holder type and fills each row with
 * only the item's title.
 */
package xg;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import recycler.BaseRecyclerAdapter;

/** The entries of a hot flash card: the title of each. */
public class FlashStyle3Adapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public FlashStyle3Adapter() {
        super(R.layout.item_flash_style3);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
