/*
 * Binds a four-picture news row. resetView restores the shared state on each bind: the card
 * radius, the theme's list image ratio on all four pictures, the close button, and hidden
 * subscribe info and live badge. For live items, bindLive fills the four small cover images and
 * shows a badge for the live state, while the other content-kind hooks are empty. setAdapterType
 * shows a praise counter only when the adapter type is 111.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import app.config.SiteConfig;

import app.news.util.ImageRatioHelper;

import format.CountFormat;

import adapter.ChannelNewsAdapter;

public class NewsFourPicHolder extends NewsViewHolder {

    public NewsFourPicHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindLive(XYBaseViewHolder helper, NewsItemBean data, int position) {
        NewsLiveBean liveBean = data.getLiveBean();
        // Each of the four pictures takes the matching small cover from the live bean.
        helper.setImgView(R.id.iv_news_pic1, liveBean.getMCoverImg1_s());
        helper.setImgView(R.id.iv_news_pic2, liveBean.getMCoverImg2_s());
        helper.setImgView(R.id.iv_news_pic3, liveBean.getMCoverImg3_s());
        helper.setImgView(R.id.iv_news_pic4, liveBean.getMCoverImg4_s());

        ImageView liveStateImage = helper.findViewById(R.id.iv_live_state);
        liveStateImage.setVisibility(View.VISIBLE);
        // Only states 1, 2 and 3 set an icon; other states hide the indicator.
        if (liveBean.getState() == 1) {
            liveStateImage.setImageResource(R.drawable.ic_live_notice);
        } else if (liveBean.getState() == 2) {
            liveStateImage.setImageResource(R.drawable.ic_live_living2);
        } else if (liveBean.getState() == 3) {
            liveStateImage.setImageResource(R.drawable.ic_live_review);
        } else {
            liveStateImage.setVisibility(View.GONE);
        }
    }

    /**
     * The content-kind hooks from here on are empty, so these kinds bind nothing of their own in
     * this holder.
     */
    @Override
    public void bindPartyNews(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void bindActivity(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void bindArticle(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder helper, NewsItemBean data, int position) {

    }

    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The parent reset runs first, and this holder then applies its own defaults.
        super.resetView(holder, bean, position);
        ImageView imageView1 = (ImageView) holder.getView(R.id.iv_news_pic1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_news_pic2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.iv_news_pic3);
        ImageView imageView4 = (ImageView) holder.getView(R.id.iv_news_pic4);
        holder.setRadius(SiteConfig.getCardRadius());
        // One ratio from the theme config is applied to all four pictures, so they all get the
        // same shape.
        String ratio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), imageView1, ratio);
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), imageView2, ratio);
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), imageView3, ratio);
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), imageView4, ratio);
        // The close button shows only when the adapter type is 107 and the item is not fixed. Any
        // other adapter type hides it.
        boolean isGroupTopInsert = getAdapter().adapterType == 107;
        holder.setVisibility(R.id.iv_news_close,
                isGroupTopInsert && !bean.isFixed() ?
                        View.VISIBLE : View.GONE);
        // Clicks on the close button go through the item-view listener with this row's position.
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);

        // Both views are hidden here, and bindLive is the only method in this class that shows the
        // live badge.
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Only adapter type 111 shows the praise counter. The count is formatted by CountFormat,
        // and the icon depends on whether the item is already praised.
        if (getAdapter().adapterType == 111) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(CountFormat.format(bean.getMediaDetailPraiseCount()));

            Drawable drawable;
            if (bean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum width
            // and height are set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);

        } else {
            // For other adapter types the counter is hidden, so a recycled row does not keep a
            // count from another item.
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
