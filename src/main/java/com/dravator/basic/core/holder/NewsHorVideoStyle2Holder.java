/*
 * Binds a horizontal video in style 2: a square cover with no cover title and no read-state
 * styling, plus a bottom bar of praise, comment and share actions.
 */
package com.dravator.basic.core.holder;

import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Arrays;

import adapter.ChannelNewsAdapter;

public class NewsHorVideoStyle2Holder extends NewsVideoHolder {


    public NewsHorVideoStyle2Holder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isCoverImageRound() {
        return false;
    }

    @Override
    public boolean isShowVideoCoverTitle() {
        return false;
    }

    @Override
    public boolean isReadDistinguished() {
        return false;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        // The play button is allowed at all four positions, 1 to 4, where style 1 allows only 1
        // and 2.
        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1,
                2,
                3,
                4));
        TextView mPraiseView = (TextView) holder.getView(R.id.tv_praise);
        TextView mCommentView = (TextView) holder.getView(R.id.tv_comment);
        // Praise and comment clicks go through the item-view listener with the position, while
        // share is handled here with the bean. handleBottomOprBtnVisible then sets which of these
        // buttons are shown.
        setOnItemViewClickListener(mPraiseView, position);
        setOnItemViewClickListener(mCommentView, position);
        holder.getView(R.id.tv_share).setOnClickListener(v -> share(bean, holder));

        handleBottomOprBtnVisible(bean, mPraiseView, mCommentView);
    }

}
