/*
 * Binds the same horizontal topic card as its parent but always shows the header background image,
 * choosing the asset by site flavour. The parent's bind runs first, and its own private background
 * styling is then overwritten here. When the theme type is 1, videos in the bound list are paused
 * after binding.
 */
package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import app.config.ImageLoader;
import app.config.SiteInfoHelper;

import app.news.util.VideoHelper;

import dimen.DensityUtils;

import adapter.ChannelNewsAdapter;

public class TopicWithPicRootJiaXiuHolder extends TopicWithPicRootHolder {

    public TopicWithPicRootJiaXiuHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position) {
        // The parent's private styling method runs inside super.bindData. This class's private
        // method is a separate one, not an override, and runs afterwards, so its values are the
        // ones that stay.
        super.bindData(viewHolder, newsItem, position);
        StyleCardBean styleCardBean = newsItem.getStyleCardBean();
        // Same conditions as the parent's early returns, so styling happens only for items whose
        // list was bound.
        if (styleCardBean != null && styleCardBean.getContentList() != null) {
            setJiaXiuBackground(viewHolder);
        }

        if (AppThemeInstance.getInstance().getThemeType() == 1) {
            // Uses the recyclerView field that the parent's bind assigned.
            VideoHelper.INSTANCE.pauseVideos(recyclerView);
        }
    }

    /**
     * Unlike the parent's version, there is no plain case. The image is always shown, and only the
     * asset changes: primary flavour first, then secondary, then the default. Header height, top
     * margin and label gravity always take the 41dp, 10dp and top values.
     */
    private void setJiaXiuBackground(XYBaseViewHolder viewHolder) {
        RelativeLayout rlContainer = viewHolder.getView(R.id.rl_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();


        LinearLayout llHeader = viewHolder.getView(R.id.ll_header);
        LinearLayout.LayoutParams llHeaderLayoutParams = (LinearLayout.LayoutParams) llHeader.getLayoutParams();

        TextView recommendMore = viewHolder.getView(R.id.recommend_more);
        LinearLayout.LayoutParams recommendMoreLayoutParams = (LinearLayout.LayoutParams) recommendMore.getLayoutParams();
        ImageView ivBg = viewHolder.getView(R.id.iv_bg);



        ivBg.setVisibility(View.VISIBLE);
        if(SiteInfoHelper.isPrimaryCityFlavor()){
            ImageLoader.loadAsset(ivBg, "icon_yi_wu_topic_horizontal_blue.png");
        }else if(SiteInfoHelper.isSecondaryCityFlavor()){
            ImageLoader.loadAsset(ivBg, "icon_zhang_jia_jie_topic_horizontal_blue.png");
        }else{
            ImageLoader.loadAsset(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
        }
        llHeaderLayoutParams.height = DensityUtils.dipToPx(41.0F);
        layoutParams.topMargin = DensityUtils.dipToPx(10.0F);
        recommendMoreLayoutParams.gravity = Gravity.TOP;
        rlContainer.setLayoutParams(layoutParams);
        llHeader.setLayoutParams(llHeaderLayoutParams);
        recommendMore.setLayoutParams(recommendMoreLayoutParams);
    }
}
