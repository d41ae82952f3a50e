/*
 * Binds each carousel page from the data list by position, showing its title and picture with a
 * 16:9 placeholder, and reports taps with the tapped bean and the holder's current position. The
 * data list and the picture ratio are each replaced as a whole by their setters.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/** The pages of a card's photo carousel: one picture and its title each. */
public class CarouselAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    private List<PhotoCarouselCardBean> data;
    /**
     * Stored only for getPicRatio; binding a page does not read it.
     */
    private String picRatio;
    private OnItemClickListener<PhotoCarouselCardBean> listener;

    public CarouselAdapter(List<PhotoCarouselCardBean> data, String picRatio) {
        this.data = data;
        this.picRatio = picRatio;
    }

    public void setOnItemClickListener(OnItemClickListener<PhotoCarouselCardBean> listener) {
        this.listener = listener;
    }

    /** The pictures' width:height ("16:9"); the carousel keeps its own height. */
    public void setPicRatio(String picRatio) {
        this.picRatio = picRatio;
    }

    public String getPicRatio() {
        return picRatio;
    }

    public void setData(List<PhotoCarouselCardBean> data) {
        // The list is held as given, not copied, so the caller's later edits to it show after the
        // next notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new XYBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        PhotoCarouselCardBean bean = data.get(position);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setImgView(R.id.iv_pic, bean.getImgUrl(), R.drawable.vc_default_image_16_9);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The bean is the one captured at binding; the position is read from the holder
                // when the tap happens.
                listener.onItemClick(bean, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero pages.
        return data == null ? 0 : data.size();
    }
}
