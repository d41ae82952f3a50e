/*
 * Binds a list row that shows three cover pictures, filling iv_news_pic1 to iv_news_pic3 from
 * whichever bean the NewsItemBean carries: article, live, party recommendation, radio/TV,
 * subscribed media, topic or UAR data. resetView prepares the row by applying the theme's list
 * image ratio to all three pictures, rounding the card, and setting close button and atlas tag
 * visibility. setAdapterType adds a praise counter only in adapter type 111. The radio/TV binder
 * also fills the time and source texts.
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
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.config.SiteConfig;
import app.config.SiteInfoHelper;
import app.config.TimeFormat;

import app.news.util.ImageRatioHelper;

import format.CountFormat;

import adapter.ChannelNewsAdapter;

/**
 * @Description 新闻三张图
 */
public class NewsThreePicHolder extends NewsViewHolder {

    public NewsThreePicHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * Activity items are read from the article bean, just as in bindArticle, so both kinds use the
     * getMCoverImg1_s to getMCoverImg3_s cover fields.
     */
    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean record = data.getArticleBean();
        holder.setImgView(R.id.iv_news_pic1, record.getMCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getMCoverImg2_s());
        holder.setImgView(R.id.iv_news_pic3, record.getMCoverImg3_s());
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean record = data.getArticleBean();
        holder.setImgView(R.id.iv_news_pic1, record.getMCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getMCoverImg2_s());
        holder.setImgView(R.id.iv_news_pic3, record.getMCoverImg3_s());
    }

    /**
     * Live items use the live bean's own three small-cover getters; unlike the two-picture row, no
     * live state badge is set here.
     */
    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsLiveBean record = data.getLiveBean();
        holder.setImgView(R.id.iv_news_pic1, record.getMCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getMCoverImg2_s());
        holder.setImgView(R.id.iv_news_pic3, record.getMCoverImg3_s());
    }

    /**
     * Nothing is bound when the recommendation bean is null. When it is present, its picture list
     * must hold at least three URLs, taken in order: index 0, 1 and 2 go to pic1, pic2 and pic3.
     */
    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsRecommBean newsRecommBean = data.getNewsRecommBean();
        if (newsRecommBean != null) {
            holder.setImgView(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            holder.setImgView(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
            holder.setImgView(R.id.iv_news_pic3, newsRecommBean.getPicList().get(2));
        }
    }

    /**
     * Radio/TV items fill the pictures and tags, then use the content type to choose what the time
     * and source lines show.
     */
    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
        RadioTelevisionBean record = data.getRadioTelevisionBean();
        holder.setImgView(R.id.iv_news_pic1, record.getmCoverImg1());
        holder.setImgView(R.id.iv_news_pic2, record.getmCoverImg2());
        holder.setImgView(R.id.iv_news_pic3, record.getmCoverImg3());
        bindTagView(holder, data);
        // Content types 22 and 23 put the channel name in the time slot instead of a timestamp.
        // Type 22 labels the source with the news_item_tv string and 23 with news_item_radio. Any
        // other type, such as 5, shows the creation time formatted by TimeFormat with both flags
        // false.
        if (data.getContentType() == 22 || data.getContentType() == 23) {
            holder.setText(R.id.tv_news_time, record.getChannelName());
            if (data.getContentType() == 22) {
                holder.setText(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setText(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setText(R.id.tv_news_time, TimeFormat.formatTime(record.getCreatetime(), false, false));
        }
    }

    /**
     * Subscribed-media items read MediaBean covers, whose getters are named getCoverImgN_s without
     * the M prefix used by the other beans.
     */
    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean record = data.getMediaBean();
        holder.setImgView(R.id.iv_news_pic1, record.getCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getCoverImg2_s());
        holder.setImgView(R.id.iv_news_pic3, record.getCoverImg3_s());
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsTopicBean record = data.getTopicBean();
        holder.setImgView(R.id.iv_news_pic1, record.getmCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getmCoverImg2_s());
        holder.setImgView(R.id.iv_news_pic3, record.getmCoverImg3_s());
    }

    /**
     * UAR items repeat the ratio step that resetView performs, then load the three small covers. A
     * null UAR bean leaves the row as reset.
     */
    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
        UarDataBean uarDataBean = data.getUarDataBean();
        if (uarDataBean != null) {
            ImageView pic1View = holder.getView(R.id.iv_news_pic1);
            ImageView pic2View = holder.getView(R.id.iv_news_pic2);
            ImageView pic3View = holder.getView(R.id.iv_news_pic3);

            // The ratio string is read from the current theme config and passed once for all three
            // picture views.
            String listviewRatio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();

            ImageRatioHelper.getInstance().applyRatios(holder.getContext(), pic1View, pic2View, pic3View, listviewRatio);

            holder.setImgView(R.id.iv_news_pic1, uarDataBean.getmCoverImg1_s());
            holder.setImgView(R.id.iv_news_pic2, uarDataBean.getmCoverImg2_s());
            holder.setImgView(R.id.iv_news_pic3, uarDataBean.getmCoverImg3_s());
        }
    }

    /**
     * Runs the parent reset first, then sets radius, picture ratios and visibilities, so values
     * left by a previously bound item are replaced.
     */
    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.resetView(holder, data, position);
        holder.setRadius(SiteConfig.getCardRadius());
        ImageView pic1View = holder.getView(R.id.iv_news_pic1);
        ImageView pic2View = holder.getView(R.id.iv_news_pic2);
        ImageView pic3View = holder.getView(R.id.iv_news_pic3);

        String listviewRatio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();

        ImageRatioHelper.getInstance().applyRatios(holder.getContext(), pic1View, pic2View, pic3View, listviewRatio);


        // The audio play icon is hidden for every three-picture row.
        holder.setVisibility(R.id.iv_play_news, View.GONE);//隐藏音频图标
        // The close button shows only in adapter type 107 for items that are not fixed. For
        // example, type 107 with isFixed() false gives VISIBLE, while a fixed item or any other
        // adapter type gives GONE. The click listener below is attached either way.
        holder.setVisibility(R.id.iv_news_close, (getAdapter().adapterType == 107 && !data.isFixed()) ?
                View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        // The atlas tag depends only on the site variant, not on the item.
        holder.setVisibility(R.id.tv_atlas_tag, SiteInfoHelper.isVariantF() ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds tags, then in adapter type 111 shows the praise count with a praised or unpraised
     * icon; every other adapter type hides the count.
     */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindTagView(holder, data);

        if (getAdapter().adapterType == 111) {
            TextView tvPraiseCount = holder.getTextView(R.id.tv_praise_count);
            tvPraiseCount.setVisibility(View.VISIBLE);
            tvPraiseCount.setText(CountFormat.format(data.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (data.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);

            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables needs explicit bounds. Using the minimum width and height draws
            // the icon at its intrinsic size, to the left of the count.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }

    }
}
