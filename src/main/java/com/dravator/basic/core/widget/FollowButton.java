package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.core.R;

/** The follow button of a media account: "follow", or "followed" (selected) once the user follows it. */
public class FollowButton extends AppCompatTextView {

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFollowed(false);
    }

    public void setFollowed(boolean followed) {
        setSelected(followed);
        setText(followed ? R.string.followed : R.string.follow);
    }
}
