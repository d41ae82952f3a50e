/*
 * Shows each bean's bitmap in the row's single image view; the beans carry bitmaps already made,
 * so nothing is loaded or scaled here.
 */
package adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.PzhShareSmallImageBean;

import recycler.BaseRecyclerAdapter;

/** The strip of poster thumbnails under the poster share sheet. */
public class ShareSmallImageAdapter extends BaseRecyclerAdapter<PzhShareSmallImageBean, BaseViewHolder> {

    public ShareSmallImageAdapter() {
        super(R.layout.item_share_small_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, PzhShareSmallImageBean item) {
        holder.setImageBitmap(R.id.iv_small_image, item.getBitmap());
    }
}
