package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * The list's loading / empty state: one line of text for the state type. A tap on it goes to the
 * listener the screen sets (a retry). It starts in the loading state.
 */
public class EmptyLayout extends FrameLayout {

    public static final int TYPE_LOADING = 2;
    public static final int TYPE_NO_CONTENT = 9;
    public static final int TYPE_NO_SEARCH_RESULT = 17;
    public static final int TYPE_CUSTOM_LOADING = 25;

    private final TextView textView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (48 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setErrorType(TYPE_LOADING);
    }

    /** 2 and 25 loading, 9 no content, 17 no search result. */
    public void setErrorType(int type) {
        if (type == TYPE_NO_CONTENT) {
            textView.setText(R.string.empty_no_content);
        } else if (type == TYPE_NO_SEARCH_RESULT) {
            textView.setText(R.string.empty_no_search_result);
        } else {
            textView.setText(R.string.empty_loading);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
