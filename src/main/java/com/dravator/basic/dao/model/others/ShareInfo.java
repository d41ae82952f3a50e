/*
 * Gathers what a share screen needs about one content: link, title, summary and pictures, the
 * channel and the mini and min fields, flags for reporting and collecting, and poster data. Some
 * fields are public and written directly by callers; others are private and read through getters,
 * and several of those have no setter here. getRemoveDetailParamShareUrl derives a link from
 * shareUrl. The nested LocalLifePostImageCallback interface, held in a field, exposes a single
 * getPostImage hook.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;

import app.news.util.UrlParams;

/** What a share shows: link, title, pictures and the content it comes from. */
public class ShareInfo {

    /**
     * These public fields have getters but no setters, so callers set values such as id and type
     * by direct assignment.
     */
    public String id;
    public int type;
    public String shareUrl;
    public String shareTitle;
    private String shareSummary;
    public String sharePic;
    public String channelId;
    public String channelName;
    public String miniIcon;
    public String miniIntroduction;
    public String minId;
    public String minPath;
    public String minType;
    public Bitmap bitmap;
    /**
     * hideReport has no getter here; callers read the public field itself.
     */
    public boolean hideReport;
    public int isCollect;
    private String coverImg;
    private String coverImg_s;
    private String sharePoster;
    /**
     * Because of the m prefix, the accessors are named getmListPattern and setmListPattern, not
     * getListPattern.
     */
    private int mListPattern;
    private String mediaId;
    private String pubTime;
    private int liveState;
    private int mediaCheckState;
    /**
     * Held by reference with no setter here, so getLocalLifePostImageCallback returns null until
     * the field is given a value.
     */
    private LocalLifePostImageCallback localLifePostImageCallback;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public int getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(int mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public int getMediaCheckState() {
        return mediaCheckState;
    }

    /** The share URL without its detail parameter: what a poster's QR code carries. */
    public String getRemoveDetailParamShareUrl() {
        // A null shareUrl returns null without calling removeParams; otherwise shareUrl is passed
        // on with the single key detail.
        return shareUrl == null ? null : UrlParams.removeParams(shareUrl, "detail");
    }

    public LocalLifePostImageCallback getLocalLifePostImageCallback() {
        return localLifePostImageCallback;
    }

    /**
     * A single-method interface, so a lambda or method reference can implement it.
     */
    public interface LocalLifePostImageCallback {
        void getPostImage();
    }
}
