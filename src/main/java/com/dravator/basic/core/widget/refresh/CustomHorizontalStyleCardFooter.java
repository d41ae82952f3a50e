package com.dravator.basic.core.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

import me.dkzwm.widget.srl.extra.IRefreshView;

/** The end of a style card's strip while pulled past it: "see more", one character a line. */
public class CustomHorizontalStyleCardFooter extends AppCompatTextView implements IRefreshView {

    public CustomHorizontalStyleCardFooter(Context context) {
        super(context);
        setText(R.string.see_more);
        setEms(1);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }
}
