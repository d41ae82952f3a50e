/*
 * Describes a topic as read-only values: id, title, address, channel, publish time, a main and
 * three numbered small covers, two lists of news items, a cover style code, a hide-channel flag,
 * an address for group data and a long version. It extends JsonParcelable and exposes its own
 * CREATOR.
 */
package com.dravator.basic.dao.model.response.topic;

import com.dravator.basic.dao.model.JsonParcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

/** A topic and its first items. */
public class NewsTopicBean extends JsonParcelable {

    private String id;
    private String title;
    private String url;
    private String channelId;
    private String publishTime;
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    /**
     * Two separate NewsItemBean lists; the class neither merges nor dedupes them, and either may
     * be null.
     */
    private List<NewsItemBean> coverList;
    private int coverStyle;
    private List<NewsItemBean> contentList;
    private boolean hideChannel;
    private String groupJsonUrl;
    /**
     * A long version, the same type as TopicDetailResult's version; nothing here compares the two.
     */
    private long version;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public long getVersion() {
        return version;
    }

    public static final Creator<NewsTopicBean> CREATOR = creator(NewsTopicBean.class);

}
