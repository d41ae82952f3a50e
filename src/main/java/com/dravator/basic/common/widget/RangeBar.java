/*
 * Draws a horizontal track with evenly spaced ticks and a round thumb on the selected tick. tickX
 * places the stops for both drawing and hit-testing, so touch and picture agree. setThumbIndices
 * clamps the index and redraws without calling the listener; only a finger lift notifies it.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of four stops (the text sizes) with one thumb. Lifting the finger moves the thumb to the nearest stop and
 * reports its index to the listener.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int thumbIndex);
    }

    private static final int TICK_COUNT = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thumbIndex;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFF999999);
        linePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(0xFFD81E06);
    }

    public void setThumbIndices(int index) {
        // Clamps to 0..3, so 7 becomes 3 and -1 becomes 0.
        thumbIndex = Math.max(0, Math.min(TICK_COUNT - 1, index));
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    private float tickX(int index) {
        // The half-height inset leaves room at both ends for the thumb, whose radius is a quarter
        // of the height. With width 400 and height 40, the stops lie at x 20, 140, 260 and 380.
        float inset = getHeight() / 2f;
        return inset + (getWidth() - 2 * inset) * index / (TICK_COUNT - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int nearest = 0;
            for (int i = 1; i < TICK_COUNT; i++) {
                // Strict less-than keeps the lower index on a tie, so a lift exactly midway
                // between two stops picks the left one.
                if (Math.abs(event.getX() - tickX(i)) < Math.abs(event.getX() - tickX(nearest))) {
                    nearest = i;
                }
            }
            setThumbIndices(nearest);
            if (listener != null) {
                listener.onRangeChangeListener(this, nearest);
            }
        }
        // Every event is consumed while enabled, so the gesture keeps arriving until ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(tickX(0), y, tickX(TICK_COUNT - 1), y, linePaint);
        for (int i = 0; i < TICK_COUNT; i++) {
            canvas.drawLine(tickX(i), y - y / 3, tickX(i), y + y / 3, linePaint);
        }
        // The thumb's radius is a quarter of the view height.
        canvas.drawCircle(tickX(thumbIndex), y, y / 2, thumbPaint);
    }
}
