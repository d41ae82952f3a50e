/*
 * Draws a centred row of filled circles, one per page, each of the given radius with a gap of two
 * radii between neighbours. Each setter stores its value and invalidates, so the next draw uses
 * it. onPageSelected is the only pager callback with a body and stores the index to highlight.
 * circleCount and radius set the measured size, and both start at zero.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** A row of dots, one per page; the selected page's dot in the circle colour, the others in the unselected one. */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleColor;
    private int unSelectColor;
    private int selected;

    public CircleNavigator(Context context) {
        super(context);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each of n dots takes 2r and each of the n-1 gaps 2r: 3 dots of radius 5 ask for 3*10 +
        // 2*10 = 50 px wide and 10 px high.
        int width = circleCount * radius * 2 + Math.max(0, circleCount - 1) * radius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(radius * 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The row spans (4n-2)r, so its left edge sits half the spare width in, and adding r gives
        // the first centre. Width 100, n 3, r 5: (100-50)/2 + 5 = 30, so the centres are 30, 50
        // and 70.
        float start = (getWidth() - (circleCount * 4 - 2) * radius) / 2f + radius;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == selected ? circleColor : unSelectColor);
            canvas.drawCircle(start + i * 4 * radius, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Not range-checked: a position outside 0..n-1 leaves every dot in the unselected colour.
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
