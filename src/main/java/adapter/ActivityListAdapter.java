/*
 * Shows a mixed list of live-room and programme activity results in one row layout.
 * getDefItemViewType tells the two kinds apart by their class. convert hands each item to one of
 * two shared holder helpers, along with its position in the data list.
 */
package adapter;

import android.view.ViewGroup;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

import recycler.BaseRecyclerAdapter;

/**
 * The activities of a live room (LiveActivityListResult) or of a radio and TV programme
 * (RftActivityListResult): one row each, title and the tag of the activity's kind.
 */
public class ActivityListAdapter extends BaseRecyclerAdapter<Object, XYBaseViewHolder> {

    private static final int TYPE_LIVE = 1;
    private static final int TYPE_RFT = 2;

    /**
     * One helper of each kind is made with the adapter and binds every row of its kind.
     */
    private final ActivityHolder liveHolder = new ActivityHolder(this);
    private final ActivityRftHolder rftHolder = new ActivityRftHolder(this);

    public ActivityListAdapter() {
        super(R.layout.item_live_activity);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Any item that is not an RftActivityListResult counts as a live item.
        return getData().get(position) instanceof RftActivityListResult ? TYPE_RFT : TYPE_LIVE;
    }

    @Override
    protected XYBaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; only the binding differs.
        return createBaseViewHolder(parent, R.layout.item_live_activity);
    }

    @Override
    protected XYBaseViewHolder createBaseViewHolder(android.view.View view) {
        return new XYBaseViewHolder(view);
    }

    @Override
    protected void convert(XYBaseViewHolder holder, Object item) {
        // Subtracts the header rows to get the index into the data list. For example, layout
        // position 3 with one header gives 2.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        if (item instanceof RftActivityListResult) {
            rftHolder.bindData(holder, (RftActivityListResult) item, position);
        } else {
            // Items not of the programme type are cast to LiveActivityListResult.
            liveHolder.bindData(holder, (LiveActivityListResult) item, position);
        }
    }
}
