package app.news.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.widget.media.XYVideoPlayer;

/**
 * Auto-play of a list's inline videos: keeps the visible row range and picks the first player
 * that lies wholly inside the band between the top and bottom bars (screen coordinates).
 */
public class ScrollCalculatorHelper {

    private final int playerViewId;
    private final int top;
    private final int bottom;
    private int first;
    private int last;

    public ScrollCalculatorHelper(int playerViewId, int top, int bottom) {
        this.playerViewId = playerViewId;
        this.top = top;
        this.bottom = bottom;
    }

    /** True when the list came to rest at its end. */
    public boolean shouldLoadMore(RecyclerView recyclerView, int newState) {
        return newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1);
    }

    public void updateRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    /** Starts the first player of the visible range that lies inside the band. */
    public void playVisible(RecyclerView recyclerView) {
        for (int position = Math.max(first, 0); position <= last; position++) {
            XYVideoPlayer player = findPlayer(recyclerView, position, playerViewId);
            if (player != null && insideBand(player)) {
                setPlayer(player);
                return;
            }
        }
    }

    /** The player in the row at this adapter position, or null when the row is not laid out or has none. */
    public XYVideoPlayer findPlayer(RecyclerView recyclerView, int position, int viewId) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View row = layoutManager == null ? null : layoutManager.findViewByPosition(position);
        View player = row == null ? null : row.findViewById(viewId);
        return player instanceof XYVideoPlayer ? (XYVideoPlayer) player : null;
    }

    /** Scrolls the row into the band when its player is not wholly inside it. */
    public void ensureVisible(RecyclerView recyclerView, int position) {
        XYVideoPlayer player = findPlayer(recyclerView, position, playerViewId);
        if (player == null || !insideBand(player)) {
            recyclerView.scrollToPosition(position);
        }
    }

    public void setPlayer(XYVideoPlayer player) {
        player.startPlayLogic();
    }

    private boolean insideBand(View player) {
        Rect rect = new Rect();
        return player.getGlobalVisibleRect(rect) && rect.top >= top && rect.bottom <= bottom
                && rect.height() == player.getHeight();
    }
}
