/*
 * Fills a topic's cover strip: each NewsItemBean becomes one row inflated from item_topic_cover,
 * with its title in tv_title and a picture in iv_pic.
 */
package adapters;

import android.content.Context;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import recycler.BaseRecyclerAdapter;

/** A topic's cover items in a strip: picture and title. */
public class TopicCoverAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    public TopicCoverAdapter(Context context) {
        super(R.layout.item_topic_cover);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The picture URL comes from getMCoverImg_s, and the 16:9 default drawable goes with it.
        holder.setImgView(R.id.iv_pic, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
    }
}
