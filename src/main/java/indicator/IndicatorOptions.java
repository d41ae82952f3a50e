/*
 * Holds the look of a scrolling title indicator: text sizes and colours for normal and selected
 * titles, the underline's width and height, and a mode and gravity. The size defaults are
 * converted from dp to px once, when the class loads. The two colour setters return this, so they
 * can be chained.
 */
package indicator;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * 滚动选项
 */
public class IndicatorOptions {
    /**
     * 默认字体大小
     */
    public static final int DEFAULT_TEXT_SIZE = dpToPx(22);
    /**
     * 选中的默认字体大小
     */
    public static final int DEFAULT_SELECTED_TEXT_SIZE = dpToPx(24);
    /**
     * 默认线条高度
     */
    public static final int DEFAULT_LINE_HEIGHT = dpToPx(3);
    /**
     * 默认线条宽度
     */
    public static final int DEFAULT_LINE_WIDTH = dpToPx(3);

    /**
     * 字体大小
     */
    public int normalTextSize = DEFAULT_TEXT_SIZE;
    public int selectedTextSize = DEFAULT_SELECTED_TEXT_SIZE;
    /**
     * 字体颜色
     */
    public int normalColor = Color.parseColor("#eeeeee");
    public int selectedColor = Color.parseColor("#E02717");

    /**
     * Has no initializer, so mode stays 0 until something sets the public field; gravity below
     * works the same way.
     */
    public int mode;
    /**
     * 指示器Title的线条宽高
     */
    public int lineWidth = DEFAULT_LINE_WIDTH;
    public int lineHeight = DEFAULT_LINE_HEIGHT;
    public int gravity;

    /**
     * dp转px
     *
     * @param dp dp
     * @return px
     */
    public static int dpToPx(float dp) {
        // Uses the system display metrics, not a Context's, and the cast drops the fraction. For
        // example, 3 dp at density 1.5 gives 4 px, and 22 dp at density 2.0 gives 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, Resources.getSystem().getDisplayMetrics());
    }

    public int getGravity() {
        return gravity;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public int getMode() {
        return mode;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedTextSize() {
        return selectedTextSize;
    }

    public IndicatorOptions setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public IndicatorOptions setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }
}
