/*
 * Fills item_flash_hot rows with a 1-based rank and the title of each hot-news item.
 */
package newsadapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import recycler.BaseRecyclerAdapter;

/** The hot list of a hot-news card: rank and title. */
public class FlashHotNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public FlashHotNewsAdapter() {
        super(R.layout.item_flash_hot);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        // The rank is the item's position among the data items plus one, so the first item shows
        // "1" and header rows are not counted.
        holder.setText(R.id.tv_index, String.valueOf(getItemPosition(item) + 1));
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
