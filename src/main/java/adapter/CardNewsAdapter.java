/*
 * Binds news items to text-only cards showing each item's title. Its own listener interface hands
 * the clicked NewsItemBean to callers instead of a position.
 */
package adapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import recycler.BaseRecyclerAdapter;

/** Text-only news cards in a strip: the title of each. */
public class CardNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public CardNewsAdapter(List<NewsItemBean> data) {
        super(R.layout.item_card_news, data);
    }

    public void setOnItemClickListener(OnNewsClickListener listener) {
        // Wraps the base adapter's click callback and resolves the position to its item with
        // getItem at click time.
        setOnItemClickListener((adapter, view, position) -> listener.onNewsClick(getItem(position)));
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
    }

    public interface OnNewsClickListener {
        void onNewsClick(NewsItemBean item);
    }
}
