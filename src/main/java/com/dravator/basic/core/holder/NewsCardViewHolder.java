package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import adapter.ChannelNewsAdapter;
import app.config.SiteConfig;
import app.config.TimeFormat;
import format.CountFormat;

import java.util.List;

/**
 * The item holder of ChannelNewsAdapter's rows: the title, the bottom line (time, source) and the taps on
 * inner views. Views a layout lacks are skipped.
 */
public class NewsCardViewHolder extends BaseItemHolder<ChannelNewsAdapter, XYBaseViewHolder, NewsItemBean> {

    /** Site flavours that change a few card details. */
    protected boolean isPzh = SiteConfig.getBoolean("isPzh");
    protected boolean isHouJ = SiteConfig.getBoolean("isHouJ");
    protected boolean isWdxc = SiteConfig.getBoolean("isWdxc");

    public NewsCardViewHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        setTitle(holder, data, position);
        setBottomInfo(holder, data, position);
    }

    /** A repaint of the counts (PAYLOAD_PROPERTIES) redraws them alone. */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean data, int position, List<Object> payloads) {
        if (payloads.contains(ChannelNewsAdapter.PAYLOAD_PROPERTIES)) {
            setNewsProperties(holder, data, position);
        }
    }

    /** The counts the list holds: here the bottom bar's praise count, where the row has one. */
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView praise = holder.getViewOrNull(R.id.tv_praise);
        if (praise != null) {
            praise.setText(CountFormat.format(getAdapter().getProperties(data).getPraiseCount()));
        }
    }

    public void setTitle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView title = holder.getViewOrNull(R.id.tv_news_title);
        if (title != null) {
            title.setText(data.getTitle());
        }
    }

    /** Time, source and tags; a source left empty is hidden. */
    public void setBottomInfo(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView time = holder.getViewOrNull(R.id.tv_news_time);
        if (time != null) {
            time.setText(TimeFormat.formatTime(data.getPublishTime()));
        }
        TextView source = holder.getViewOrNull(R.id.tv_news_source);
        if (source != null) {
            source.setText(data.getSourceName());
            source.setVisibility(TextUtils.isEmpty(data.getSourceName()) ? View.GONE : View.VISIBLE);
        }
        bindTagView(holder, data);
    }

    /** The item's first tag (tally "a,b,c"), hidden when it has none. */
    public void bindTagView(XYBaseViewHolder holder, NewsItemBean data) {
        TextView tag = holder.getViewOrNull(R.id.tv_news_tag);
        if (tag != null) {
            String tally = data.getTally();
            String first = TextUtils.isEmpty(tally) ? "" : tally.split(",")[0];
            tag.setText(first);
            tag.setVisibility(TextUtils.isEmpty(first) ? View.GONE : View.VISIBLE);
        }
    }

    /** A tap on this inner view goes to the adapter's item-view listener with the row's position. */
    public void setOnItemViewClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    /**
     * The publisher line of a media account's item (ll_subscribe_info with tv_subscribe_name), where the row has
     * one: shown for subscribe items unless the list hides it.
     */
    public void setSubscribeHeader(XYBaseViewHolder holder, NewsItemBean data, int position) {
        View info = holder.getViewOrNull(R.id.ll_subscribe_info);
        if (info == null) {
            return;
        }
        boolean show = data.isSubscribe() && data.getMediaBean() != null && !getAdapter().isHideSubscribeInfo();
        info.setVisibility(show ? View.VISIBLE : View.GONE);
        TextView name = holder.getViewOrNull(R.id.tv_subscribe_name);
        if (show && name != null) {
            name.setText(data.getMediaBean().getMediaName());
        }
    }

    /** The row's play icon (iv_play) keeps the layout's place: centred on the cover. */
    public void setVideoPlayBtnPosition(XYBaseViewHolder holder) {
    }

    /**
     * The bottom bar of share, comment and praise, where the row has one: the praise count on tv_praise, and
     * taps on praise and comment go to the item-view listener.
     */
    public void setBottomShareCommentPraise(XYBaseViewHolder holder, NewsItemBean data, int position) {
        TextView praise = holder.getViewOrNull(R.id.tv_praise);
        if (praise != null) {
            setNewsProperties(holder, data, position);
            setOnItemViewClickListener(praise, position);
        }
        View comment = holder.getViewOrNull(R.id.tv_comment);
        if (comment != null) {
            setOnItemViewClickListener(comment, position);
        }
    }
}
