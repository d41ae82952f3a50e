package adapters;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

import adapter.ChannelNewsAdapter;

/** The news rows of a combination card: rows as in the channel list, shown inside the card. */
public class CombinationNewsAdapter extends ChannelNewsAdapter {

    private boolean showInCard;

    public CombinationNewsAdapter(Context context) {
        super(context);
    }

    public void setShowInCard(boolean showInCard) {
        this.showInCard = showInCard;
    }

    public boolean isShowInCard() {
        return showInCard;
    }

    /** Replaces the rows (refresh) or adds them at the end. */
    public void setData(boolean refresh, List<NewsItemBean> items) {
        if (refresh) {
            setList(items);
        } else if (items != null) {
            addData(items);
        }
    }
}
