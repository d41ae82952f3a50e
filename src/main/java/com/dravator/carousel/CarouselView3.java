/*
 * Stacks a ViewPager2 and a row of dots in a FrameLayout. Callers hand in an adapter with
 * setPages, and the dots are rebuilt from its item count whenever the page changes or the adapter
 * reports onChanged. Auto turning runs through one Runnable posted on this view: schedule removes
 * any pending post and posts again only when infinite, autoPlay, attachment and more than one page
 * all hold, and each turn reschedules itself. Because every post is preceded by a removal, at most
 * one turn is pending at a time.
 */
package com.dravator.carousel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.core.R;

/**
 * Pages (a RecyclerView adapter, used as it is) in a ViewPager2 with a row of dots below. An infinite
 * carousel turns its pages every few seconds while attached, from the last back to the first.
 */
public class CarouselView3 extends FrameLayout {

    /** Time a page stays (ms). */
    public static final long TURN_TIME = 4000;

    protected final ViewPager2 viewPager;
    private final LinearLayout indicators;
    private int normalColor = Color.LTGRAY;
    private int selectedColor = Color.DKGRAY;
    private boolean infinite;
    protected boolean autoPlay = true;
    /**
     * One Runnable instance, so removeCallbacks(turn) cancels exactly the post made by schedule.
     */
    private final Runnable turn = this::turn;

    /**
     * Only onChanged (notifyDataSetChanged) refreshes the dots; the narrower notifyItem calls
     * reach methods that are left as they are, so the dots do not change.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicators();
        }
    };

    public CarouselView3(Context context) {
        this(context, null);
    }

    public CarouselView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        // ViewPager2 gets a fixed id from resources, which view state saving uses as its key.
        viewPager.setId(R.id.viewPager2_carousel);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        indicators.setGravity(Gravity.CENTER);
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Each page change recolours the dots, so the selected dot follows both swipes and
        // automatic turns.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }
        });
    }

    /** Back to the first page, auto turning off, until the next setInfinite. */
    public void reset() {
        // setInfinite(false) runs schedule, which cancels the pending turn without posting a new
        // one; the jump to page 0 is not animated.
        setInfinite(false);
        viewPager.setCurrentItem(0, false);
    }

    public void setIndicatorColors(int normal, int selected) {
        this.normalColor = normal;
        this.selectedColor = selected;
        updateIndicators();
    }

    /** dp between the dots and the bottom edge. */
    public void setIndicatorsBottomMargin(int dp) {
        LayoutParams params = (LayoutParams) indicators.getLayoutParams();
        // SizeUtils.dp2px converts the dp value to pixels; setting the params back makes the
        // change take effect in layout.
        params.bottomMargin = SizeUtils.dp2px(dp);
        indicators.setLayoutParams(params);
    }

    /** dp kept free under the pages (the dots sit there). */
    public void setCarouselBottomMargin(int dp) {
        LayoutParams params = (LayoutParams) viewPager.getLayoutParams();
        params.bottomMargin = SizeUtils.dp2px(dp);
        viewPager.setLayoutParams(params);
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        schedule();
    }

    public void setIndicatorsVisibility(int visibility) {
        indicators.setVisibility(visibility);
    }

    public void setPages(@NonNull RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = viewPager.getAdapter();
        // Passing the same adapter again keeps its single observer registration. A new adapter
        // takes the observer from the old one, so the old adapter's changes no longer redraw these
        // dots.
        if (old != adapter) {
            if (old != null) {
                old.unregisterAdapterDataObserver(observer);
            }
            adapter.registerAdapterDataObserver(observer);
            viewPager.setAdapter(adapter);
        }
        updateIndicators();
        schedule();
    }

    private int pageCount() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    private void updateIndicators() {
        int count = pageCount();
        // Surplus dots are removed from the end and missing ones are added, so the row has exactly
        // count children before they are coloured.
        while (indicators.getChildCount() > count) {
            indicators.removeViewAt(indicators.getChildCount() - 1);
        }
        while (indicators.getChildCount() < count) {
            int size = SizeUtils.dp2px(6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Each dot is 6dp square, with half that size at each side and the full size above and
            // below; at density 2 that gives a 12px dot, 6px side margins and 12px above and
            // below.
            params.setMargins(size / 2, size, size / 2, size);
            indicators.addView(new View(getContext()), params);
        }
        for (int i = 0; i < count; i++) {
            // A new drawable per dot lets each take its own colour; only the dot at the current
            // item gets selectedColor.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == viewPager.getCurrentItem() ? selectedColor : normalColor);
            indicators.getChildAt(i).setBackground(dot);
        }
    }

    protected void schedule() {
        removeCallbacks(turn);
        // All four conditions must hold; with one page or none nothing is posted, because there is
        // no other page to turn to.
        if (infinite && autoPlay && isAttachedToWindow() && pageCount() > 1) {
            postDelayed(turn, TURN_TIME);
        }
    }

    private void turn() {
        int count = pageCount();
        if (count > 1) {
            // The modulo wraps the last page back to 0; with 3 pages the order is 0, 1, 2, 0, and
            // each step, including the wrap back, is animated.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
        }
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the post before super means no turn runs on a detached view; the next attach
        // starts a full TURN_TIME again.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
