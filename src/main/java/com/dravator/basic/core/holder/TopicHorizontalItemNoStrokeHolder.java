/*
 * Renders the same card as TopicHorizontalItemHolder but uses the stroke-less background
 * drawables, rounded or square according to the app's rounded-image setting.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;

import adapter.VerticalVideoAdapter;

public class TopicHorizontalItemNoStrokeHolder extends TopicHorizontalItemHolder {

    public TopicHorizontalItemNoStrokeHolder(VerticalVideoAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public int getItemBgRes() {
        if (BaseApplication.instance().isRoundImg()) {
            return R.drawable.shape_horizontal_video_bg_no_stroke;
        } else {
            return R.drawable.shape_horizontal_video_bg_no_stroke_corners_0;
        }
    }
}
