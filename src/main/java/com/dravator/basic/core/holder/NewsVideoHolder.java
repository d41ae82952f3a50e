package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import adapter.ChannelNewsAdapter;
import app.config.ImageLoader;
import app.config.SiteConfig;
import app.news.util.ShareSheetHelper;
import format.CountFormat;
import helper.DurationFormatter;

/**
 * A row with an inline video player (video_view): the cover, the title over the cover and the length badge; the
 * player gets the item's video with the list's page tag and the row's position, so the list's video manager
 * knows which row plays. Video articles and media-account videos bind; other kinds keep the bare player.
 */
public abstract class NewsVideoHolder extends NewsViewHolder {

    protected XYVideoPlayer videoPlayer;

    public NewsVideoHolder(ChannelNewsAdapter adapter) {
        super(adapter);
    }

    /** The cover takes the site's card radius. */
    public boolean isCoverImageRound() {
        return true;
    }

    /** Whether the title of an item the user has read is greyed; the app keeps no read marks, so none is. */
    public boolean isReadDistinguished() {
        return true;
    }

    /** The title shows over the cover until the video starts. */
    public boolean isShowVideoCoverTitle() {
        return true;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        videoPlayer = holder.getView(R.id.video_view);
        super.bindData(holder, data, position);
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {
        NewsArticleBean article = data.getArticleBean();
        String cover = TextUtils.isEmpty(article.getCoverImg()) ? data.getMCoverImg_s() : article.getCoverImg();
        bindVideo(holder, data, position, cover, article.getVideoUrl(), article.getDuration());
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {
        MediaBean media = data.getMediaBean();
        if (media != null) {
            bindVideo(holder, data, position, media.getCoverImg_s(), media.getUrl(), media.getDuration());
        }
    }

    private void bindVideo(XYBaseViewHolder holder, NewsItemBean data, int position, String cover, String url, int duration) {
        videoPlayer.setUpLazy(url, true, null, null, data.getTitle());
        videoPlayer.setPlayTag(getAdapter().getPageTag());
        videoPlayer.setPlayPosition(position);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        ImageLoader.loadImage(1, holder.getContext(), videoPlayer.getCoverImage(), cover,
                isCoverImageRound() ? SiteConfig.getCardRadius() : 0, null,
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        TextView coverTitle = videoPlayer.getCoverTitle();
        coverTitle.setText(data.getTitle());
        coverTitle.setVisibility(isShowVideoCoverTitle() ? View.VISIBLE : View.GONE);
        TextView badge = holder.getViewOrNull(R.id.tv_duration);
        if (badge != null) {
            badge.setText(duration > 0 ? DurationFormatter.format(duration) : "");
            badge.setVisibility(duration > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
    }

    /** The read count, and the praise bar's count and state where the row has one. */
    @Override
    public void setNewsProperties(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.setNewsProperties(holder, data, position);
        TextView praise = holder.getViewOrNull(R.id.tv_praise);
        if (praise != null) {
            handleBottomOprBtnVisible(data, praise, holder.getViewOrNull(R.id.tv_comment));
        }
    }

    /** The share sheet for the item. */
    public void share(NewsItemBean bean, XYBaseViewHolder holder) {
        ShareInfo info = new ShareInfo();
        info.id = bean.getId();
        info.type = bean.getContentType();
        info.shareUrl = bean.getUrl();
        info.shareTitle = bean.getTitle();
        info.sharePic = bean.getMCoverImg_s();
        info.channelId = bean.getChannelId();
        info.channelName = bean.getChannelName();
        ShareSheetHelper.getInstance().shareDefault(holder.getActivity(), info);
    }

    /**
     * The praise and comment buttons under the player: both show; praise carries the count the list holds
     * and is selected when the user has praised.
     */
    public void handleBottomOprBtnVisible(NewsItemBean bean, TextView praise, TextView comment) {
        NewsPropertiesBean properties = getAdapter().getProperties(bean);
        praise.setVisibility(View.VISIBLE);
        praise.setText(CountFormat.format(properties.getPraiseCount()));
        praise.setSelected(properties.isPraise());
        comment.setVisibility(View.VISIBLE);
    }
}
