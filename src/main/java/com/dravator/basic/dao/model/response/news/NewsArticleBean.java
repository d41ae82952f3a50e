/*
 * Holds an article's details as read-only values: id and two titles, its address and channel,
 * publish time as a string, an integer content type, several cover image variants, a duration, a
 * video address and a label map. Only getters are declared, so every value comes from whatever
 * builds the object.
 */
package com.dravator.basic.dao.model.response.news;

import com.google.gson.JsonObject;
import java.util.HashMap;

/** An article's details. */
public class NewsArticleBean {

    private String id;
    private String title;
    private String shorttitle;
    private String url;
    private String channelId;
    private String channelName;
    private String publishTime;
    /**
     * Type code; per the videoUrl note, 13 marks a video article, and NewsItemBean.isArticle
     * counts 1, 2, 3 and 13 as articles.
     */
    private int contentType;
    /**
     * The m-prefixed small covers, one plain and three numbered, are kept apart from coverImg and
     * coverImg_s below.
     */
    private String mCoverImg_s;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String coverImg;
    private String coverImg_s;
    private int duration;
    /** The video file of a video article (content type 13). */
    private String videoUrl;
    /**
     * Labels keyed by string, each value an unparsed Gson JsonObject; the getter returns this same
     * map, so a caller's changes show up in this bean.
     */
    private HashMap<String,JsonObject> lables;

    public String getId() {
        return id;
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

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getContentType() {
        return contentType;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDuration() {
        return duration;
    }

    public HashMap<String,JsonObject> getLables() {
        return lables;
    }
}
