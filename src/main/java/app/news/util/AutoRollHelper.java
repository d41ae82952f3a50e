/*
 * One main-thread Handler drives a Roll runnable per list, and the lists are kept in a map.
 * startRoll replaces any roll of that list and posts the first step after INTERVAL. Each run moves
 * the list on and posts itself again. pauseRoll only takes the pending run off the Handler, so the
 * map entry stays for resumeRoll. stopRoll takes the pending run off and forgets the list.
 */
package app.news.util;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Rolls a list on by one item (to the list's start) every few seconds and back to its first item after the last. A list rolls
 * until stopped; paused, it keeps its place and resumes from there.
 */
public class AutoRollHelper {

    public static final AutoRollHelper INSTANCE = new AutoRollHelper();

    /** Time each item stays (ms). */
    public static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<RecyclerView, Roll> rolls = new WeakHashMap<>();

    private AutoRollHelper() {
    }

    public void startRoll(RecyclerView recyclerView) {
        startRoll(recyclerView, null);
    }

    /** Rolls over the items of this list (all the adapter's items when null). */
    public void startRoll(RecyclerView recyclerView, List<?> items) {
        if (recyclerView == null) {
            return;
        }
        // Stopping first keeps one runnable per list, so starting twice does not double the step
        // rate.
        stopRoll(recyclerView);
        Roll roll = new Roll(recyclerView, items);
        rolls.put(recyclerView, roll);
        handler.postDelayed(roll, INTERVAL);
    }

    public void pauseRoll(RecyclerView recyclerView) {
        Roll roll = rolls.get(recyclerView);
        if (roll != null) {
            handler.removeCallbacks(roll);
        }
    }

    public void resumeRoll(RecyclerView recyclerView) {
        Roll roll = rolls.get(recyclerView);
        if (roll != null) {
            // The pending run is removed before posting, so resuming a list that is already
            // rolling does not queue a second run. A list that was never started or was stopped
            // has no entry, and nothing happens.
            handler.removeCallbacks(roll);
            handler.postDelayed(roll, INTERVAL);
        }
    }

    public void stopRoll(RecyclerView recyclerView) {
        Roll roll = rolls.remove(recyclerView);
        if (roll != null) {
            handler.removeCallbacks(roll);
        }
    }

    private final class Roll implements Runnable {
        private final RecyclerView recyclerView;
        private final List<?> items;

        Roll(RecyclerView recyclerView, List<?> items) {
            this.recyclerView = recyclerView;
            this.items = items;
        }

        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            if (adapter != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // With items given, only the first count rows take part. For example, 5 items over
                // 8 adapter rows give count 5, and from row 4 the list jumps back to row 0.
                int count = items != null ? Math.min(items.size(), adapter.getItemCount()) : adapter.getItemCount();
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int next = first + 1;
                // The list jumps back to row 0 without animation when the next row is past count
                // or the list cannot scroll further forward either way. An empty list (count 0)
                // also lands here on every run.
                if (next >= count || !recyclerView.canScrollHorizontally(1) && !recyclerView.canScrollVertically(1)) {
                    recyclerView.scrollToPosition(0);
                } else {
                    // Snapping to the start puts the target row at the list's leading edge, so
                    // each step moves by exactly one row. The scroller's default only brings the
                    // row into view.
                    LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                        @Override
                        protected int getHorizontalSnapPreference() {
                            return SNAP_TO_START;
                        }

                        @Override
                        protected int getVerticalSnapPreference() {
                            return SNAP_TO_START;
                        }
                    };
                    scroller.setTargetPosition(next);
                    recyclerView.getLayoutManager().startSmoothScroll(scroller);
                }
            }
            // The run is posted again even when the list has no adapter or no LinearLayoutManager,
            // so it keeps going until stopRoll or pauseRoll.
            handler.postDelayed(this, INTERVAL);
        }
    }
}
