/*
 * Binds a topic card that is only an image. The item's list pattern sets the picture's aspect
 * ratio through ImageRatioHelper and also picks the placeholder drawable shown while the cover
 * loads.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.news.util.ImageRatioHelper;

import adapter.ChannelNewsAdapter;

/**
 * @Description 纯图专题
 */
public class NewsTopicOnlyImageHolder extends NewsCardViewHolder {

    public NewsTopicOnlyImageHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        int mListpattern = data.getMListpattern();
        ImageRatioHelper.getInstance().applyPatternRatio(holder.getContext(), holder.getImageView(R.id.iv_news_pic),mListpattern);

        NewsTopicBean record = data.getTopicBean();
        // Pattern 2 uses the vc_default_image_2_1 placeholder and pattern 7 uses
        // vc_default_image_4_1. Any other value, for example 0, falls back to
        // vc_default_image_16_9.
        if (mListpattern == 2) {
            holder.setImgView(R.id.iv_news_pic, record.getMCoverImg_s(), R.drawable.vc_default_image_2_1);
        } else if (mListpattern == 7){
            holder.setImgView(R.id.iv_news_pic, record.getMCoverImg_s(), R.drawable.vc_default_image_4_1);
        } else {
            holder.setImgView(R.id.iv_news_pic, record.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
        }
    }
}
