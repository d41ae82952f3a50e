/*
 * Shows picture news in item_pic_news rows. Each bind first sizes the picture view to the card's
 * "w:h" ratio, then loads the small cover with a 9:16 placeholder, then sets the title. The
 * channel id is only kept for getChannelId.
 */
package newsadapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.util.ImageRatioHelper;
import recycler.BaseRecyclerAdapter;

/** Picture news in a strip: the picture in the card's ratio ("w:h") and the title. */
public class PicNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    private final String channelId;
    private final String ratio;

    public PicNewsAdapter(String channelId, String ratio) {
        super(R.layout.item_pic_news);
        this.channelId = channelId;
        this.ratio = ratio;
    }

    /** The channel the card shows. */
    public String getChannelId() {
        return channelId;
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        // The ratio is applied on every bind, since rows are recycled. All rows of one adapter
        // share the ratio given at construction.
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), holder.getImageView(R.id.iv_pic), ratio);
        holder.setImgView(R.id.iv_pic, item.getMCoverImg_s(), R.drawable.vc_default_image_9_16);
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
