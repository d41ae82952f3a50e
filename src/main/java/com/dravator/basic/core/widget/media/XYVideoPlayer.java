package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * A list row's inline video player (state 0 normal, 2 playing, 7 error) over the GSY player: a cover picture,
 * a cover title over it and the start button. Plain: starting it only changes its state; nothing is decoded or
 * played.
 */
public class XYVideoPlayer extends StandardGSYVideoPlayer {

    private final ImageView mCoverImage;
    private final TextView mCoverTitle;

    public XYVideoPlayer(Context context) {
        this(context, null);
    }

    public XYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverTitle = new TextView(context);
        addView(mCoverTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public ImageView getCoverImage() {
        return mCoverImage;
    }

    /** The title shown over the cover before the video starts. */
    public TextView getCoverTitle() {
        return mCoverTitle;
    }

    /** Where the row's style lets the start button sit (1 centre ... 4); the plain player keeps it centred. */
    public void setPlayBtnSupportPos(List<Integer> positions) {
    }

    /** The cover hides while the video plays and comes back when it stops. */
    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        mCoverImage.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        mCoverImage.setVisibility(View.VISIBLE);
    }
}
