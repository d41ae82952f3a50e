package com.dravator.basic.core.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that can put a small picture (a state icon) in front of its text, sized to the text. */
public class SpannableTextView extends AppCompatTextView {

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpannedWithDrawable(Spanned text, Drawable drawable) {
        int size = (int) getTextSize();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * size / Math.max(1, drawable.getIntrinsicHeight()), size);
        SpannableStringBuilder builder = new SpannableStringBuilder("  ").append(text);
        builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
