/*
 * Binds a short-video grid cell. It shows the cover, source name, duration and play count, and can
 * refresh the count alone through a payload. Cover loading from the parent is disabled, and
 * bindData sets the vertical-video cover itself. Read counts come from whichever of two adapter
 * types owns the cell. The source name falls back to an app default.
 */
package com.dravator.basic.core.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import helper.DurationFormatter;

import java.util.List;

import qg.AppContextHolder;
import format.CountFormat;

import adapter.ChannelNewsAdapter;
import adapter.ShortVideoAdapter;
import adapter.ShortVideoListAdapter;
import adapter.VerticalVideoAdapter;

public class TwoShortVideoImgHolder extends ShortVideoImgHolder {

    public TwoShortVideoImgHolder(ShortVideoAdapter adapter) {
        super(adapter);
    }

    /**
     * Left empty so the parent doesn't load its own cover. bindData loads the small cover through
     * setImgViewForVerticalVideo.
     */
    @Override
    public void loadCoverImage(XYBaseViewHolder viewHolder, NewsItemBean newsItem) {
    }

    @Override
    public void setNewsProperties(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position) {
        TextView tvVisit = viewHolder.getViewOrNull(R.id.tv_visit);

        NewsPropertiesBean newsProperties = null;
        ShortVideoAdapter adapter = getAdapter();
        if (adapter instanceof ShortVideoListAdapter) {
            newsProperties = ((ShortVideoListAdapter) adapter).getNewsProperties(newsItem);
        } else if (adapter instanceof VerticalVideoAdapter) {
            newsProperties = ((VerticalVideoAdapter) adapter).getNewsProperties(newsItem);
        }

        if (tvVisit != null && newsProperties != null) {
            int readCount = newsProperties.getReadCount();
            // A zero count hides the view and clears its text. Otherwise the text is CountFormat's
            // output with a fixed suffix appended.
            if (readCount == 0) {
                tvVisit.setText("");
                tvVisit.setVisibility(View.GONE);
            } else {
                tvVisit.setText(CountFormat.format(readCount) + "次播放");
                tvVisit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position) {
        super.bindData(viewHolder, newsItem, position);

        viewHolder.setImgViewForVerticalVideo(viewHolder.getImageView(R.id.iv_pic).getId(), newsItem.getMCoverImg_s());
        viewHolder.setText(R.id.tv_source_name, getSourceName(newsItem, viewHolder.getContext()));
        // The article's duration is preferred. The media duration is used only when there is no
        // article, and the value stays 0 when neither exists.
        int duration = 0;
        if (newsItem.getArticleBean() != null) {
            duration = newsItem.getArticleBean().getDuration();
        } else if (newsItem.getMediaBean() != null) {
            duration = newsItem.getMediaBean().getDuration();
        }
        // Zero or negative durations hide the label rather than showing a formatted zero.
        if (duration > 0) {
            viewHolder.setVisibility(R.id.tv_duration, View.VISIBLE);
            viewHolder.setText(R.id.tv_duration, DurationFormatter.format(duration));
        } else {
            viewHolder.setVisibility(R.id.tv_duration, View.GONE);
        }
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder viewHolder, NewsItemBean newsItem, int position, List<Object> payloads) {
        super.bindDataPayloads(viewHolder, newsItem, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                // Only PAYLOAD_PROPERTIES triggers a refresh, and only the count is rebound, not
                // the cover or text.
                if (payload instanceof Integer && (Integer) payload == ChannelNewsAdapter.PAYLOAD_PROPERTIES) {
                    setNewsProperties(viewHolder, newsItem, position);
                }
            }
        }
    }

    /**
     * A subscribed item uses only its media name, and its own source name is never tried. Other
     * items use their source name. A null item, or a null or empty name, falls back to
     * AppContextHolder's default.
     */
    private String getSourceName(NewsItemBean item, Context context) {

        if (item != null) {
            if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getMediaName())) {
                    return mediaBean.getMediaName();
                }
            } else {
                if (!TextUtils.isEmpty(item.getSourceName())) {
                    return item.getSourceName();
                }
            }
        }
        return AppContextHolder.getDefaultSourceName(context);
    }
}
