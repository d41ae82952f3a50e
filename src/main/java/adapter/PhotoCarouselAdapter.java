package adapter;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

import app.news.util.ImageRatioHelper;
import recycler.BaseRecyclerAdapter;

/**
 * The cards of a photo or multi-channel style card: picture and title. A picture ratio given ("w:h") sizes
 * the pictures; the icon size (dp, 0 for the layout's) sizes channel icons.
 */
public class PhotoCarouselAdapter extends BaseRecyclerAdapter<PhotoCarouselCardBean, XYBaseViewHolder> {

    private String picRatio;
    private int iconSize;

    public PhotoCarouselAdapter(List<PhotoCarouselCardBean> data, String picRatio) {
        super(R.layout.item_photo_carousel, data);
        this.picRatio = picRatio;
    }

    /** Channel icons: the news type and typography style of the card do not change the row. */
    public PhotoCarouselAdapter(int newsType, int typographyStyles, List<PhotoCarouselCardBean> data, int iconSize) {
        super(R.layout.item_photo_carousel, data);
        this.iconSize = iconSize;
    }

    public void setPicRatio(String picRatio) {
        this.picRatio = picRatio;
    }

    public void setOnItemClickListener(OnItemClickListener<PhotoCarouselCardBean> listener) {
        setOnItemClickListener((adapter, view, position) -> listener.onItemClick(getItem(position), position));
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, PhotoCarouselCardBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        if (picRatio != null) {
            ImageRatioHelper.getInstance().applyRatio(holder.getContext(), holder.getImageView(R.id.iv_pic), picRatio);
        } else if (iconSize > 0) {
            View icon = holder.getView(R.id.iv_pic);
            icon.getLayoutParams().width = icon.getLayoutParams().height = com.blankj.utilcode.util.SizeUtils.dp2px(iconSize);
        }
        holder.setImgView(R.id.iv_pic, item.getImgUrl(), R.drawable.vc_default_image_4_3);
    }
}
