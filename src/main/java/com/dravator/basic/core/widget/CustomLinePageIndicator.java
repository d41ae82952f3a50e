/*
 * Draws a bar at the bottom of its own bounds, spanning the left and right edges of the selected
 * tab's title view. onPageSelected stores the index and invalidates, and onDraw then finds the
 * title by scanning the parent for the first LinearLayout with enough children. Scroll offsets are
 * ignored, so the bar jumps between tabs rather than sliding. setColors uses only its first
 * argument.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/** A line under the selected tab's title, in the first of its colours. */
public class CustomLinePageIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int selected;

    public CustomLinePageIndicator(Context context) {
        super(context);
        // 3 dp converted to pixels; at density 2.0, for example, the bar is 6 px tall.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        View title = selectedTitle();
        if (title != null) {
            // The title's edges are relative to its own row, so the bar lines up with it only
            // while that row starts at this view's left.
            canvas.drawRect(title.getLeft(), getHeight() - lineHeight, title.getRight(), getHeight(), paint);
        }
    }

    /** The title of the selected tab: in the row of titles that the tab strip lays over this line. */
    private View selectedTitle() {
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup strip = (ViewGroup) getParent();
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            // A LinearLayout with too few children for the index is skipped, so an index past
            // every row's titles draws nothing.
            if (child instanceof LinearLayout && selected < ((LinearLayout) child).getChildCount()) {
                return ((LinearLayout) child).getChildAt(selected);
            }
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
