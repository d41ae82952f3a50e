/*
 * Serves as a tab title for a MagicIndicator navigator, which calls onSelected and onDeselected as
 * the page changes; the view then switches between the colours and weight set beforehand. Both
 * colours stay 0, which is fully transparent, until their setters are called, so they should be
 * set before the first selection.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** A channel tab's title: its normal colour, and the selected colour (bold when asked) on its own tab. */
public class Main2ChannelTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;
    private boolean needBold;

    public Main2ChannelTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of side padding is converted with the screen density, e.g. 10 × 3.0 = 30 px on a
        // density-3 screen; the cast truncates any fraction.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        // The title is bold only when needBold was set; onDeselected always goes back to normal
        // weight.
        setTypeface(null, needBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTypeface(null, Typeface.NORMAL);
    }
}
