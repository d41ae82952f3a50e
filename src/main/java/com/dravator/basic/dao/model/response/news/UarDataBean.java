package com.dravator.basic.dao.model.response.news;

/** Cover images of an item from the user analytics feed. */
public class UarDataBean {

    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }
}
