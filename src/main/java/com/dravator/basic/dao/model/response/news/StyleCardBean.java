/*
 * Describes one style card: head titles and images, an integer card type, the channel it came
 * from, four entry lists of different bean types, and integer display switches. The switches and
 * codes are stored raw and nothing here tests their values. Title, logo resource, card type and
 * content list have setters, so a card can be adjusted after it is read; the rest is read-only. It
 * extends JsonParcelable and exposes a CREATOR from the inherited helper.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.JsonParcelable;
import java.util.List;

/** A style card: a titled block of items shown in one of several card styles. */
public class StyleCardBean extends JsonParcelable {

    private String id;
    private String title;
    private String imageTitle;
    private String logo;
    /**
     * A numeric logo beside the string logo field; this class never derives one from the other.
     */
    private int logoRes;
    private String headImg;
    private int cardType;
    private String channelId;
    private String channelCode;
    private String fromChannelName;
    /**
     * Entries as full news items; since NewsItemBean can itself hold a StyleCardBean, cards and
     * items can nest inside each other.
     */
    private List<NewsItemBean> contentList;
    private List<CityInfoPortBean> cityInfoPortBeans;
    private List<CloudRctBean> cloudRctmentBeans;
    /**
     * Two lists of the same carousel bean type; this class keeps them apart and never copies one
     * into the other.
     */
    private List<PhotoCarouselCardBean> photoCarouselCardBeans;
    private List<PhotoCarouselCardBean> carouselList;
    /**
     * Display settings kept as plain ints; no range is checked, and a value missing from the input
     * stays 0.
     */
    private int isShowTitle;
    private int roll;
    private int readNum;
    private int showCarousel;
    private int carouselPosition;
    private int showMore;
    private int newsType;
    private int typographyStyles;
    private int iconSize;
    /**
     * Kept as a string and not parsed here.
     */
    private String picRatio;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public String getLogo() {
        return logo;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getFromChannelName() {
        return fromChannelName;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public List<CityInfoPortBean> getCityInfoPortBeans() {
        return cityInfoPortBeans;
    }

    public List<CloudRctBean> getCloudRctmentBeans() {
        return cloudRctmentBeans;
    }

    public List<PhotoCarouselCardBean> getPhotoCarouselCardBeans() {
        return photoCarouselCardBeans;
    }

    public List<PhotoCarouselCardBean> getCarouselList() {
        return carouselList;
    }

    public int getIsShowTitle() {
        return isShowTitle;
    }

    public int getRoll() {
        return roll;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getShowCarousel() {
        return showCarousel;
    }

    public int getCarouselPosition() {
        return carouselPosition;
    }

    public int getShowMore() {
        return showMore;
    }

    public int getNewsType() {
        return newsType;
    }

    public int getTypographyStyles() {
        return typographyStyles;
    }

    public int getIconSize() {
        return iconSize;
    }

    public String getPicRatio() {
        return picRatio;
    }

    /**
     * Made by the inherited creator helper for this exact class; each JsonParcelable subclass in
     * these files passes its own class the same way.
     */
    public static final Creator<StyleCardBean> CREATOR = creator(StyleCardBean.class);

}
