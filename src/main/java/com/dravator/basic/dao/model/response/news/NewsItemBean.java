/*
 * Carries one list item: shared fields such as id, titles, channel, counts and flags, plus a row
 * of nested detail beans. Static helpers classify a bare content type code, and the instance
 * versions apply them to this item's own type. Praise helpers read through the nested media bean
 * and fall back when it is absent. Equality and hashing use only id and content type, so those two
 * fields are the identity that sets and maps see.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import java.util.Objects;

/** One item of a news list; the nested bean that matches its content type carries the details. */
public class NewsItemBean {

    private String id;
    private String title;
    private String longTitle;
    private String url;
    private String channelId;
    private String channelName;
    /**
     * Numeric type code tested by the classifier methods below; it is 0 until set, and none of
     * them accept 0.
     */
    private int contentType;
    private String contentId;
    private int isTop;
    private boolean recommend;
    private String tally;
    private String publishTime;
    private String mCoverImg_s;
    private String carouselImgUrl;
    private String sourceName;
    private int mListpattern;
    private int praiseCount;
    private int visitCount;
    private boolean fixed;
    private boolean nrr;
    private boolean activityArticle;
    private boolean newLiveLink;
    private boolean samePublishSite;
    private int signType;
    /**
     * Nested detail beans; nothing here enforces that only one is set, and only isSubscribeQA and
     * the media praise helpers check whether their bean is present.
     */
    private StyleCardBean styleCardBean;
    private NewsTopicBean topicBean;
    private NewsLiveBean liveBean;
    private LiveNewBean newLiveBean;
    private NewsArticleBean articleBean;
    private MediaBean mediaBean;
    private SubscribeQABean subscribeQABean;
    private NewsRecommBean newsRecommBean;
    private RadioTelevisionBean radioTelevisionBean;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    private UarDataBean uarDataBean;
    private SubscribeBean subscribeBean;
    private ServiceBean serviceBean;

    public String getId() {
        return id;
    }

    /**
     * id and contentType (see setContentType) feed equals and hashCode, so changing either while
     * the item is a key in a hash set or map makes it unreachable there.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getUrl() {
        return url;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public int getIsTop() {
        return isTop;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public String getTally() {
        return tally;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isNRR() {
        return nrr;
    }

    public boolean isActivityArticle() {
        return activityArticle;
    }

    public boolean isNewLiveLink() {
        return newLiveLink;
    }

    public boolean fromSamePublishSite() {
        return samePublishSite;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public LiveNewBean getNewLiveBean() {
        return newLiveBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    /** Content types 1 to 3 (article, pictures, video) and 13 (short video) are articles. */
    public static boolean isArticle(int type) {
        // Any other code, including 0 for an unset type, gives false.
        return type == 1 || type == 2 || type == 3 || type == 13;
    }

    /** Content types 17 and 18 come from a subscribed media account. */
    public static boolean isSubscribe(int type) {
        // Only these two exact values match; for example 16 or 19 gives false.
        return type == 17 || type == 18;
    }

    /**
     * Applies the static rule to this item's own type, so both forms always agree; contentType 13
     * gives true, 4 gives false.
     */
    public boolean isArticle() {
        return isArticle(contentType);
    }

    public boolean isSubscribe() {
        return isSubscribe(contentType);
    }

    /**
     * Decided by the nested bean, not the type code: an item of any type counts as a QA item once
     * subscribeQABean is set.
     */
    public boolean isSubscribeQA() {
        return subscribeQABean != null;
    }

    /**
     * Only this exact value counts; no range around it is accepted.
     */
    public boolean isAdvert() {
        return contentType == 40000;
    }

    /** Content types 22 (TV) and 23 (radio). */
    public boolean isRadioAndTelevisionProgram() {
        return contentType == 22 || contentType == 23;
    }

    /**
     * False with no mediaBean; otherwise true only when isPraise equals 1, so 0, 2 or -1 read as
     * not praised.
     */
    public boolean mediaNewsIsPraise() {
        return mediaBean != null && mediaBean.getIsPraise() == 1;
    }

    /**
     * Reads the media bean's count, not this item's own praiseCount field, and gives 0 when
     * mediaBean is null.
     */
    public int getMediaDetailPraiseCount() {
        return mediaBean != null ? mediaBean.getPraiseCount() : 0;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before any field is read.
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(o instanceof NewsItemBean)) return false;
        NewsItemBean other = (NewsItemBean) o;
        // Only type and id decide: e.g. two items with id "a" and type 1 are equal even if their
        // titles differ, and Objects.equals counts two null ids as equal.
        return contentType == other.contentType && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal items always share a hash code.
        return Objects.hash(id, contentType);
    }
}
