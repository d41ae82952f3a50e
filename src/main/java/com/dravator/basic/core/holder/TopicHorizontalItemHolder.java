/*
 * Binds one card inside a horizontal topic row. It sets the title, time and source text colours
 * for night or day mode and a background chosen by the app's rounded-image setting. It loads the
 * carousel image with square bottom corners, the source name, and the publish time in the site's
 * format. The background choice sits in the overridable getItemBgRes, so subclasses can swap the
 * drawable.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.config.SiteInfoHelper;
import app.config.TimeFormat;

import helper.ThemeManager;

import adapter.VerticalVideoAdapter;

/**
 * 专题横向布局item
 */

public class TopicHorizontalItemHolder extends BaseItemHolder<VerticalVideoAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Read once from site config when the holder is built; later binds reuse this value.
     */
    private final boolean isSourceHidden;

    public TopicHorizontalItemHolder(VerticalVideoAdapter mAdapter) {
        super(mAdapter);
        isSourceHidden = SiteInfoHelper.hideNewsSource();
    }

    /**
     * Picks the rounded or square-cornered background according to the app-wide rounded-image
     * setting.
     */
    public int getItemBgRes() {
        if (BaseApplication.instance().isRoundImg()) {
            return R.drawable.shape_horizontal_video_bg;
        } else {
            return R.drawable.shape_horizontal_video_bg_corners_0;
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        TextView title = holder.getTextView(R.id.tv_title);
        TextView time = holder.getTextView(R.id.tv_time);
        TextView source = holder.getTextView(R.id.tv_source);
        if (ThemeManager.getInstance().isNightMode()) {
            title.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_dd));
            time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
        } else {
            title.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_22));
            time.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            source.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
        }
        holder.getView(R.id.recommend_layout).setBackgroundResource(getItemBgRes());
        // The play icon is always hidden on these cards.
        holder.setVisibility(R.id.iv_play, View.GONE);
        holder.setImgView(R.id.iv_pic, item.getCarouselImgUrl(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        RCImageView imgPic = (RCImageView) holder.getView(R.id.iv_pic);
        // Zeroing the bottom radii squares the image where it meets the text below, and the top
        // radii stay as the layout sets them.
        imgPic.setBottomLeftRadius(0);
        imgPic.setBottomRightRadius(0);
        holder.setText(R.id.tv_title, item.getTitle());
        String sourceName = item.getSourceName();
        // The source is shown only when site config doesn't hide it and the name is non-empty;
        // otherwise the view is set to GONE.
        if (!isSourceHidden && !TextUtils.isEmpty(sourceName)) {
            source.setVisibility(View.VISIBLE);
            source.setText(sourceName);
        } else {
            source.setVisibility(View.GONE);
        }
        // The formatted time takes precedence over the date. If neither is enabled, this method
        // leaves tv_time untouched.
        if (SiteInfoHelper.showFormattedTime()) {
            String formatTime = TimeFormat.formatTime(item.getPublishTime());
            holder.setText(R.id.tv_time, formatTime);
        } else if (SiteInfoHelper.showFormattedDate()) {
            String day = TimeFormat.formatDate(item.getPublishTime(), false);
            holder.setText(R.id.tv_time, day);
        }
    }
}
