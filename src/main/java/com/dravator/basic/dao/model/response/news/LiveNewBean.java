/*
 * Holds one live stream item: separate titles and addresses for the live and the review playback,
 * background and cover images, a share address, an integer state and a cover-info flag. The state
 * is passed through as a raw int; nothing here picks the live or the review fields from it.
 */
package com.dravator.basic.dao.model.response.news;

/** A live stream item (live or its review). */
public class LiveNewBean {

    private String liveUserName;
    private int liveState;
    private String liveTitle;
    private String reviewTitle;
    private String hlsUrl;
    private String reviewUrl;
    private String liveBackgroundImg;
    private String liveCoverImg;
    private String shareUrl;
    private boolean showLiveCoverInfo;

    public String getLiveUserName() {
        return liveUserName;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getReviewTitle() {
        return reviewTitle;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getReviewUrl() {
        return reviewUrl;
    }

    public String getLiveBackgroundImg() {
        return liveBackgroundImg;
    }

    public String getLiveCoverImg() {
        return liveCoverImg;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Has no "is" prefix, unlike the usual boolean getter, yet it simply returns the
     * showLiveCoverInfo field.
     */
    public boolean showLiveCoverInfo() {
        return showLiveCoverInfo;
    }
}
