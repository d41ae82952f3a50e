package adapter;

import android.app.Activity;
import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.SharePosterBean;

import app.news.util.ShareSheetHelper;

/**
 * The pages of the poster pager: type 1 the item's poster, 2 its cover on the poster background, 3 its cover over
 * a blurred copy. Each page is filled by ShareSheetHelper. The site variants' adapters (B to G) show these pages.
 */
public class PosterAdapterA extends BaseMultiItemQuickAdapter<SharePosterBean, BaseViewHolder> {

    private final Context context;

    public PosterAdapterA(Context context) {
        this.context = context;
        addItemType(1, R.layout.item_share_poster_share);
        addItemType(2, R.layout.item_share_poster_small);
        addItemType(3, R.layout.item_share_poster_cover);
    }

    @Override
    protected void convert(BaseViewHolder holder, SharePosterBean item) {
        Activity activity = (Activity) context;
        switch (item.getItemType()) {
            case 1:
                ShareSheetHelper.getInstance().fillSharePoster(activity, holder.itemView, item);
                break;
            case 3:
                ShareSheetHelper.getInstance().fillCoverPoster(activity, holder.itemView, item);
                break;
            default:
                ShareSheetHelper.getInstance().fillSmallPoster(activity, holder.itemView, item);
                break;
        }
    }
}
