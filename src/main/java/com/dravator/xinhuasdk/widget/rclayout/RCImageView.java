/*
 * An image view that hands its rounded corners and stroke to a RoundCornerHelper it owns. The
 * helper reads the XML attributes at construction and is told each new size, and it supplies the
 * layer bounds and the stroke for each draw. Corner setters write the helper's radius array,
 * rebuild its path and redraw, and the stroke colour follows the view's drawable state.
 */
package com.dravator.xinhuasdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import stroke.RoundCornerHelper;
import stroke.StrokeColorView;

/** An image view with rounded corners and a stroke (attributes RCAttrsCommon), drawn by RoundCornerHelper. */
public class RCImageView extends AppCompatImageView implements StrokeColorView {

    private final RoundCornerHelper helper = new RoundCornerHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.readAttributes(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        // The image is drawn into an offscreen layer of the helper's bounds, with the stroke drawn
        // over it. Restore then composites the layer, so saveLayer and restore must stay paired.
        canvas.saveLayer(helper.bounds, null);
        super.draw(canvas);
        helper.drawStroke(canvas);
        canvas.restore();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        helper.applyStrokeColorState(this);
    }

    /**
     * Each corner owns two neighbouring entries of cornerRadii, and both get the same radius, so
     * index is even: 0, 2, 4 or 6.
     */
    private void setCorner(int index, int radius) {
        helper.cornerRadii[index] = helper.cornerRadii[index + 1] = radius;
        helper.updatePath(this);
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        setCorner(0, radius);
    }

    public void setTopRightRadius(int radius) {
        setCorner(2, radius);
    }

    public void setBottomRightRadius(int radius) {
        setCorner(4, radius);
    }

    public void setBottomLeftRadius(int radius) {
        setCorner(6, radius);
    }

    /** Every corner (px). */
    public void setRadius(int radius) {
        // Each setCorner call rebuilds the path and invalidates, so this runs four times.
        for (int i = 0; i < 8; i += 2) {
            setCorner(i, radius);
        }
    }

    @Override
    public void setStrokeColor(int color) {
        helper.strokeColor = color;
        invalidate();
    }

    public int getStrokeColor() {
        return helper.strokeColor;
    }
}
