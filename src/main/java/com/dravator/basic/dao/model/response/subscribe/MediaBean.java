/*
 * Holds one media-account content: account id, name, head image and integer status marks, plus the
 * content's own titles, address, covers, channel, type, praise count, times and price. Only the
 * subscribe mark can be changed, through setIsSubScribe; everything else is read-only.
 * NewsItemBean reads isPraise and praiseCount from it for its praise helpers.
 */
package com.dravator.basic.dao.model.response.subscribe;

/** A content published by a media account. */
public class MediaBean {

    private String id;
    private String mediaId;
    /**
     * Subscription mark as an int; it is the only field here with a setter.
     */
    private int isSubScribe;
    private int castState;
    private int isVipAuthentication;
    /**
     * NewsItemBean.mediaNewsIsPraise treats only the value 1 here as praised.
     */
    private int isPraise;
    private int duration;
    private String mediaHeadImg;
    private String mediaName;
    private String coverImg;
    private String coverImg_s;
    private String coverImg1_s;
    private String coverImg2_s;
    private String coverImg3_s;
    private String title;
    private String shorttitle;
    private String url;
    /**
     * publishTime and lastpublishTime are separate strings; neither is parsed or compared here.
     */
    private String publishTime;
    private String channelId;
    private String channelName;
    private int contentType;
    private int praiseCount;
    private String lastpublishTime;
    /**
     * Price as a double, so most decimal amounts are held only approximately; e.g. 0.1 has no
     * exact binary form.
     */
    private double price;

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getCastState() {
        return castState;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getDuration() {
        return duration;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public String getCoverImg3_s() {
        return coverImg3_s;
    }

    public String getTitle() {
        return title;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getContentType() {
        return contentType;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public double getPrice() {
        return price;
    }
}
