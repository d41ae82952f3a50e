package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.dravator.basic.dao.model.response.ChannelBean;

/** A list header over a local channel's news from which the user picks one of its areas. */
public class AreaHeader extends HorizontalScrollView {

    public interface OnAreaSelectListener {
        void onAreaSelected(ChannelBean channelBean);
    }

    protected OnAreaSelectListener listener;

    public AreaHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnAreaSelectListener listener) {
        this.listener = listener;
    }
}
