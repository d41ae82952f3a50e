/*
 * Adapts a list of countdown activities to carousel pages, each showing one activity's title and
 * picture. The list can be replaced through setData, which redraws every page. A click reports the
 * page's bean and its current adapter position to the listener, if one is set.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.ActivityCountdownResult;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/** The pages of the activity countdown carousel: one activity's picture and title each. */
public class ActivityCountdownAdapter extends RecyclerView.Adapter<XYBaseViewHolder> {

    /**
     * May be null, in which case the carousel shows no pages.
     */
    private List<ActivityCountdownResult.ActivityBean> data;
    private OnItemClickListener<ActivityCountdownResult.ActivityBean> listener;

    public ActivityCountdownAdapter(List<ActivityCountdownResult.ActivityBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener<ActivityCountdownResult.ActivityBean> listener) {
        this.listener = listener;
    }

    public void setData(List<ActivityCountdownResult.ActivityBean> data) {
        this.data = data;
        // Redraws every page, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public XYBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot false leaves adding the
        // view to RecyclerView.
        return new XYBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_carousel_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull XYBaseViewHolder holder, int position) {
        ActivityCountdownResult.ActivityBean bean = data.get(position);
        holder.setText(R.id.tv_title, bean.getTitle());
        // The third argument is a drawable resource, passed along with the picture's URL.
        holder.setImgView(R.id.iv_pic, bean.getImgUrl(), R.drawable.vc_default_image_4_1);
        // The listener is read at click time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The bean was captured at bind time, while the position is looked up at click
                // time and may be RecyclerView.NO_POSITION (-1) once the item is gone.
                listener.onItemClick(bean, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
