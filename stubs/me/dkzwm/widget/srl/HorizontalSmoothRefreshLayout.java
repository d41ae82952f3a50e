// Stand-in for SmoothRefreshLayout (me.dkzwm.widget.srl), not served here: a horizontal row that hears a
// drag past its end edge. Only the members the app calls.
package me.dkzwm.widget.srl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import me.dkzwm.widget.srl.extra.IRefreshView;

/**
 * Holds one horizontal list. A finger dragged leftwards past the list's end edge by more than the footer's
 * width shows the footer and, on release, calls the listener's onLoadingMore (unless load-more is off).
 */
public class HorizontalSmoothRefreshLayout extends FrameLayout {

    private boolean disableLoadMore;
    private boolean disableLoadMoreWhenContentNotFull;
    private IRefreshView footerView;
    private RefreshingListenerAdapter listener;
    private float downX;
    private boolean loading;

    public HorizontalSmoothRefreshLayout(Context context) {
        super(context);
    }

    public HorizontalSmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisableLoadMore(boolean disable) {
        this.disableLoadMore = disable;
    }

    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        this.disableLoadMoreWhenContentNotFull = disable;
    }

    public IRefreshView getFooterView() {
        return footerView;
    }

    public void setFooterView(IRefreshView footer) {
        this.footerView = footer;
        View view = footer.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setOnRefreshListener(RefreshingListenerAdapter listener) {
        this.listener = listener;
    }

    /** Ends a load: the footer hides after the delay (ms). */
    public void refreshComplete(long delay) {
        postDelayed(() -> {
            loading = false;
            if (footerView != null) {
                footerView.getView().setVisibility(GONE);
            }
        }, delay);
    }

    private View content() {
        return getChildAt(0);
    }

    private boolean atEnd() {
        View content = content();
        if (content == null || content.canScrollHorizontally(1)) {
            return false;
        }
        // a list that fits the row has no end to pull past when that is turned off
        return !disableLoadMoreWhenContentNotFull || content.canScrollHorizontally(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev);
    }

    private boolean canPull(MotionEvent ev) {
        return !disableLoadMore && footerView != null && !loading && downX - ev.getX() > 0 && atEnd();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (footerView == null) {
            return false;
        }
        View footer = footerView.getView();
        float pulled = downX - ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                footer.setVisibility(pulled > 0 && canPull(ev) ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
                if (canPull(ev) && pulled > Math.max(footer.getWidth(), 1) && listener != null) {
                    loading = true;
                    listener.onLoadingMore();
                } else {
                    footer.setVisibility(GONE);
                }
                return true;
            default:
                footer.setVisibility(GONE);
                return true;
        }
    }
}
