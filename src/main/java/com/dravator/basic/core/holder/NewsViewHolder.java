/*
 * Drives the bind of picture news rows for ChannelNewsAdapter. bindData runs a fixed sequence and
 * picks at most one kind-specific hook by testing the item in order, so an item that passes
 * several tests gets only the first hook. Subclasses supply the hooks and setAdapterType. The
 * override here shows the read count instead of the parent's praise count, and bindDataPayloads
 * reaches it on a PAYLOAD_PROPERTIES change.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import adapter.ChannelNewsAdapter;
import app.config.SiteConfig;
import format.CountFormat;

/**
 * A news row with pictures. A bind resets the row, binds title, time and source, then the one part that
 * fits the item's kind, then the list type, the counts and the audio button.
 */
public abstract class NewsViewHolder extends NewsCardViewHolder {

    public NewsViewHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // Reset runs first so that state left by a recycled row is cleared before this item's
        // parts are set.
        resetView(holder, data, position);
        setTitle(holder, data, position);
        setBottomInfo(holder, data, position);
        // Order decides the hook: radio or television programs come first, then content type 6,
        // subscribe, live bean, activity, uar bean, recomm bean and article. For example, a
        // subscribe item that also has a live bean goes to bindSubscribe and never to bindLive. An
        // item that passes none of the tests gets no kind-specific bind.
        if (data.isRadioAndTelevisionProgram()) {
            bindRadioTelevision(holder, data, position);
        } else if (data.getContentType() == 6) {
            bindTopic(holder, data, position);
        } else if (data.isSubscribe()) {
            bindSubscribe(holder, data, position);
        } else if (data.getLiveBean() != null) {
            bindLive(holder, data, position);
        } else if (data.isActivityArticle()) {
            bindActivity(holder, data, position);
        } else if (data.getUarDataBean() != null) {
            bindUar(holder, data, position);
        } else if (data.getNewsRecommBean() != null) {
            bindPartyNews(holder, data, position);
        } else if (data.isArticle()) {
            bindArticle(holder, data, position);
        }
        // These three run for every item, whichever branch was taken or none.
        setAdapterType(holder, data, position);
        setNewsProperties(holder, data, position);
        setAudioPlayButtonState(holder, data, position);
    }

    public abstract void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position);

    public abstract void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position);

    /** Puts the views a bind may change back to their defaults. */
    public void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    public abstract void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position);

    /** The read count the list holds, where the site shows it. */
    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView readCount = holder.getViewOrNull(R.id.tv_read_count);
        if (readCount != null) {
            // When the site hides the read count, the view is set GONE and keeps its old text,
            // because the count is only fetched when it is shown.
            boolean show = SiteConfig.isShowReadCount();
            readCount.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                readCount.setText(CountFormat.format(getAdapter().getProperties(data).getReadCount()));
            }
        }
    }

    /** The audio button shows on audio items (content types 5 and 15). */
    public void setAudioPlayButtonState(XYBaseViewHolder holder, NewsItemBean data, int position) {
        View play = holder.getViewOrNull(R.id.iv_play_news);
        // The view is never hidden here, so for other content types it keeps its current
        // visibility, which is left to resetView or the layout.
        if (play != null && (data.getContentType() == 5 || data.getContentType() == 15)) {
            play.setVisibility(View.VISIBLE);
        }
    }
}
