/*
 * Binds one cell of a vertical video list. Each bind first resets the live indicator, the
 * cast-state icon and the play button. It then fills the blurred cover and the caption from the
 * article or media bean, preferring the short title. Media items of content type 18 switch these
 * indicators by cast state, and the cover's corner radii follow the application's round-image
 * setting.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import adapter.VerticalVideoAdapter;

public class NewsHjVerticalVideoHolder extends BaseItemHolder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsHjVerticalVideoHolder(VerticalVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        ImageView ivCastState = holder.getImageView(R.id.iv_cast_state);
        // These resets come before any branch, so a recycled cell never keeps another item's live
        // indicator or cast icon.
        holder.setVisibility(R.id.ll_living, false);
        ivCastState.setVisibility(View.GONE);
        holder.setVisibility(R.id.iv_play, View.VISIBLE);
        holder.setSearchTextColor(AppThemeInstance.getInstance().getSearchTextColor());
        if (bean.isArticle()) {
            NewsArticleBean articleBean = bean.getArticleBean();
            if (articleBean != null) {
                holder.setImgBlur(R.id.iv_pic, articleBean.getMCoverImg_s());
                // A null or empty short title falls back to the full title.
                holder.setText(R.id.tv_content, TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
            }
        } else if (bean.isSubscribe()) {
            MediaBean mediaBean = bean.getMediaBean();
            if (mediaBean != null) {
                holder.setImgBlur(R.id.iv_pic, mediaBean.getCoverImg_s());
                holder.setText(R.id.tv_content, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                int type = bean.getContentType();
                // Only content type 18 changes the indicators. Other types keep the state set by
                // the resets above.
                if (type == 18) {
                    // States 0 and 3 show the live row, and states 1, 2 and 5 show the finished
                    // icon. Any other state, such as 4, shows the broadcast icon.
                    int castState = mediaBean.getCastState();
                    // 直播中
                    if (castState == 0 || castState == 3) {
                        holder.setVisibility(R.id.ll_living, true);
                        ivCastState.setVisibility(View.GONE);
                    } else {
                        if (castState == 1 || castState == 2 || castState == 5) {
                            holder.setVisibility(R.id.ll_living, false);
                            ivCastState.setVisibility(View.VISIBLE);
                            ivCastState.setImageResource(R.drawable.ic_show_live_finished);
                        } else {
                            holder.setVisibility(R.id.ll_living, false);
                            ivCastState.setVisibility(View.VISIBLE);
                            ivCastState.setImageResource(R.drawable.ic_show_live_broadcast);
                        }
                    }
                }
            }
        }
        RCImageView iv_pic = (RCImageView) holder.getView(R.id.iv_pic);
        // With round images on, only the top two corners get a 4dp radius. Otherwise every corner
        // is square.
        if (BaseApplication.instance().isRoundImg()) {
            iv_pic.setTopLeftRadius(SizeUtils.dp2px(4f));
            iv_pic.setTopRightRadius(SizeUtils.dp2px(4f));
            iv_pic.setBottomLeftRadius(0);
            iv_pic.setBottomRightRadius(0);
        } else {
            iv_pic.setRadius(0);
        }
    }
}
