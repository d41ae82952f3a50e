/*
 * Fills the cloud recommendation card's rows: the base adapter inflates item_cloud_rct for each
 * CloudRctBean and calls convert, which writes the bean's title and image URL into the row's
 * XYBaseViewHolder.
 */
package adapters;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import recycler.BaseRecyclerAdapter;

/** The entries of the cloud recommendation card: picture and title. */
public class CloudRctAdapter extends BaseRecyclerAdapter<CloudRctBean, XYBaseViewHolder> {

    public CloudRctAdapter() {
        super(R.layout.item_cloud_rct);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, CloudRctBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // A 4:3 default drawable goes with the URL into the picture slot.
        holder.setImgView(R.id.iv_pic, item.getImgUrl(), R.drawable.vc_default_image_4_3);
    }
}
