/*
 * Shows live videos one per row and hands all binding to a single DgTdLiveVideoHolder, which the
 * adapter creates with itself. Full binds and partial payload updates both pass the item's index
 * in the data list, found by subtracting the header rows from the holder's layout position.
 */
package adapters;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.DgTdLiveVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import recycler.BaseRecyclerAdapter;

/** A vertical list of live videos, one full-height player per row (live stream or replay). */
public class LiveVideoAdapter extends BaseRecyclerAdapter<NewsItemBean, XYBaseViewHolder> {

    private final DgTdLiveVideoHolder liveHolder = new DgTdLiveVideoHolder(this);

    public LiveVideoAdapter() {
        super(R.layout.item_live_video_dgtd);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item) {
        // With one header row, layout position 3 gives data index 2.
        liveHolder.bindData(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void convert(XYBaseViewHolder holder, NewsItemBean item, List<?> payloads) {
        liveHolder.bindDataPayloads(holder, item, holder.getLayoutPosition() - getHeaderLayoutCount(), (List<Object>) payloads);
    }
}
