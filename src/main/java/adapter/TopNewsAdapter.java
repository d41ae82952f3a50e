/*
 * Full binds set each row's title and roll listener and give the row its own copy of the shared
 * background. Binds carrying payloads take the payload form of convert and only pause or resume
 * the title's roll. The payload values are ChannelNewsAdapter's constants, so a caller notifies an
 * item change with one of them to control rolling.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * Top news side by side, each title rolling (Marquee2TextView) on the header's background. The roll
 * pause and resume payloads reach the titles.
 */
public class TopNewsAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    private final Drawable background;
    private Marquee2TextView.RollListener rollListener;

    public TopNewsAdapter(int layoutRes, Drawable background, List<NewsItemBean> data) {
        super(layoutRes, data);
        this.background = background;
    }

    public void setOnRollListener(Marquee2TextView.RollListener listener) {
        this.rollListener = listener;
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        if (background != null) {
            // newDrawable gives each row its own instance, so bounds or state set by one row's
            // view do not affect another's; a drawable with no constant state is shared as it is.
            holder.itemView.setBackground(background.getConstantState() == null ? background
                    : background.getConstantState().newDrawable());
        }
        Marquee2TextView title = holder.getView(R.id.tv_title);
        title.setText(item.getTitle());
        title.setRollListener(rollListener);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item, List<?> payloads) {
        Marquee2TextView title = holder.getView(R.id.tv_title);
        for (Object payload : payloads) {
            // Payloads arrive boxed, so equals on Integer.valueOf compares by value; other
            // payloads are ignored, and several in one list are applied in order.
            if (Integer.valueOf(ChannelNewsAdapter.PAYLOAD_ROLL_PAUSE).equals(payload)) {
                title.pauseRoll();
            } else if (Integer.valueOf(ChannelNewsAdapter.PAYLOAD_ROLL_RESUME).equals(payload)) {
                title.resumeRoll();
            }
        }
    }
}
