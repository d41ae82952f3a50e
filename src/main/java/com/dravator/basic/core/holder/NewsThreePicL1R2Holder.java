/*
 * Three-picture row variant that replaces the parent's resetView and bindUar. No theme ratio is
 * applied to its pictures, and it skips the parent reset and the atlas tag handling.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;

import app.config.SiteConfig;

import adapter.ChannelNewsAdapter;

/**
 * @Description 三图 l1r2 样式
 */
public class NewsThreePicL1R2Holder extends NewsThreePicHolder {

    public NewsThreePicL1R2Holder(ChannelNewsAdapter adapter) {
        super(adapter);
    }


    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
        UarDataBean uarDataBean = data.getUarDataBean();
        if (uarDataBean != null) {

            holder.setImgView(R.id.iv_news_pic1, uarDataBean.getmCoverImg1_s());
            holder.setImgView(R.id.iv_news_pic2, uarDataBean.getmCoverImg2_s());
            holder.setImgView(R.id.iv_news_pic3, uarDataBean.getmCoverImg3_s());
        }
    }

    /**
     * super.resetView is not called, so the reset is limited to the radius, play icon, close
     * button and subscribe info below. The close button still appears only for unfixed items in
     * adapter type 107.
     */
    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setRadius(SiteConfig.getCardRadius());
        holder.setVisibility(R.id.iv_play_news, View.GONE);//隐藏音频图标
        holder.setVisibility(R.id.iv_news_close, (getAdapter().adapterType == 107 && !data.isFixed()) ?
                View.VISIBLE : View.GONE);

        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
    }

}
