/*
 * Shows a channel's leader-topic entries as single-line rows. The list given to the constructor
 * becomes the adapter's data, each row is inflated from item_header_topic, and convert fills it
 * with the item's title alone.
 */
package adapters;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import recycler.BaseRecyclerAdapter;

/** The topic rows of a channel's leader-topic card: one title each. */
public class HeaderTopicAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public HeaderTopicAdapter(List<NewsItemBean> data) {
        super(R.layout.item_header_topic, data);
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
