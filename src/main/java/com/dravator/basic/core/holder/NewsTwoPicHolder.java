/*
 * Binds a list row with two cover pictures taken from the article, live, party recommendation,
 * subscribed media or topic bean carried by a NewsItemBean; radio/TV and UAR items bind nothing
 * here. resetView applies the theme's list ratio to each picture, rounds the card, wires the close
 * button to the adapter's item click listener, and hides the subscribe info and live badge, which
 * bindSubscribe and bindLive can show again. setAdapterType sets close button and praise counter
 * visibility from the adapter type.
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
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import app.config.SiteConfig;

import app.news.util.ImageRatioHelper;
import app.news.util.NewsNavigator;

import format.CountFormat;

import adapter.ChannelNewsAdapter;

/**
 * @Description 新闻两张图
 */
public class NewsTwoPicHolder extends NewsViewHolder {

    public NewsTwoPicHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /**
     * Activity items delegate to bindArticle, so they read the article bean's covers.
     */
    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {
        bindArticle(holder, data, position);
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean record = data.getArticleBean();
        holder.setImgView(R.id.iv_news_pic1, record.getMCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getMCoverImg2_s());
    }

    /**
     * Live rows make the state badge visible and pick its image from the live state: 1 shows the
     * notice icon and handles the booking button, 2 shows the living icon and 3 the review icon.
     */
    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsLiveBean record = data.getLiveBean();
        holder.setImgView(R.id.iv_news_pic1, record.getMCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getMCoverImg2_s());

        ImageView stateView = holder.findViewById(R.id.iv_live_state);
        stateView.setVisibility(View.VISIBLE);

        if (record.getState() == 1) {
            stateView.setImageResource(R.drawable.ic_live_notice);
            // In adapter type 111 the booking text follows getIsAppointment: 1 shows the booked
            // label in color_d8, unselected; 0 shows the book label in white, selected. Other
            // values leave the text unchanged. Outside type 111 the button is hidden.
            if (getAdapter().getAdapterType() == 111) {
                if (record.getIsAppointment() == 1) {
                    holder.getTextView(R.id.tv_two_appointment).setText("已预约");
                    holder.getTextView(R.id.tv_two_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.color_d8));
                    holder.getTextView(R.id.tv_two_appointment).setSelected(false);
                } else if (record.getIsAppointment() == 0) {
                    holder.getTextView(R.id.tv_two_appointment).setText("预约");
                    holder.getTextView(R.id.tv_two_appointment).setTextColor(holder.getContext().getResources().getColor(R.color.white));
                    holder.getTextView(R.id.tv_two_appointment).setSelected(true);
                }
            } else {
                holder.getTextView(R.id.tv_two_appointment).setVisibility(View.GONE);
            }
        } else if (record.getState() == 2) {
            stateView.setImageResource(R.drawable.ic_live_living2);
        } else if (record.getState() == 3) {
            stateView.setImageResource(R.drawable.ic_live_review);
        }
        // Booking taps go to the adapter's item click listener with this row's position. The
        // listener is set even when the button is hidden, and a tap does nothing when no listener
        // is registered.
        holder.getTextView(R.id.tv_two_appointment).setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    /**
     * When the recommendation bean is present, its picture list must hold at least two URLs; index
     * 0 fills pic1 and index 1 fills pic2.
     */
    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsRecommBean newsRecommBean = data.getNewsRecommBean();
        if (newsRecommBean != null) {
            holder.setImgView(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            holder.setImgView(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        }
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    /**
     * Shows the subscribe info block unless the adapter is set to hide it. Tapping the block opens
     * the media page for this item's MediaBean.
     */
    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {
        if (getAdapter().isHideSubscribeInfo()) {
            holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }

        MediaBean record = data.getMediaBean();
        holder.getView(R.id.ll_subscribe_info).setOnClickListener(v -> {
            NewsNavigator.openMedia(record);
        });

        holder.setImgView(R.id.iv_news_pic1, record.getCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getCoverImg2_s());
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsTopicBean record = data.getTopicBean();
        holder.setImgView(R.id.iv_news_pic1, record.getmCoverImg1_s());
        holder.setImgView(R.id.iv_news_pic2, record.getmCoverImg2_s());
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    /**
     * Each picture gets its own applyRatio call with the same theme ratio, where the three-picture
     * row uses a single applyRatios call.
     */
    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.resetView(holder, data, position);
        ImageView pic1View = holder.getView(R.id.iv_news_pic1);
        ImageView pic2View = holder.getView(R.id.iv_news_pic2);
        holder.setRadius(SiteConfig.getCardRadius());
        String listviewRatio = AppThemeInstance.getInstance().getThemeConfig().getListviewRatio();
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), pic1View, listviewRatio);
        ImageRatioHelper.getInstance().applyRatio(holder.getContext(), pic2View, listviewRatio);
        // Close taps go to the adapter's item click listener with the bound position. Whether the
        // button is visible is decided in setAdapterType.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        // Both blocks start hidden; only the subscribe and live binders turn them back on.
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setVisibility(R.id.iv_live_state, View.GONE);
    }


    /**
     * Close button visibility is set here rather than in resetView: it is visible only in adapter
     * type 107 for unfixed items. Type 111 also shows the praise count with a praised or unpraised
     * icon; other types hide the count.
     */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
        holder.setVisibility(R.id.iv_news_close, (getAdapter().adapterType == 107 && !data.isFixed()) ?
                View.VISIBLE : View.GONE);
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
            // Bounds are required by setCompoundDrawables; the minimum size keeps the icon at its
            // intrinsic dimensions.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPraiseCount.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setVisibility(R.id.tv_praise_count, View.GONE);
        }

    }
}
