/*
 * Binds a horizontal video in style 1: a square cover with no read-state styling, a black cover
 * background, the play button allowed at positions 1 and 2, and a tap on the cover title opening
 * the news detail.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.news.util.NewsNavigator;

import java.util.Arrays;

import adapter.ChannelNewsAdapter;

public class NewsHorVideoStyle1Holder extends NewsVideoHolder {


    public NewsHorVideoStyle1Holder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        videoPlayer.getCoverImage().setBackgroundResource(R.color.black);
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2));
        // The title listener is set on every bind, replacing the previous one with one for the
        // current bean.
        videoPlayer.getCoverTitle().setOnClickListener( v -> NewsNavigator.openNewsDetail(holder.getContext(), bean));
    }

}
