/*
 * Holds a TV or radio item's three numbered cover images, its channel name and a creation time
 * string, read through getters.
 */
package com.dravator.basic.dao.model.response.news;

/** A TV or radio programme item. */
public class RadioTelevisionBean {

    private String mCoverImg1;
    private String mCoverImg2;
    private String mCoverImg3;
    private String channelName;
    private String createtime;
    private String liveProgramName;

    public String getmCoverImg1() {
        return mCoverImg1;
    }

    public String getmCoverImg2() {
        return mCoverImg2;
    }

    public String getmCoverImg3() {
        return mCoverImg3;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreatetime() {
        return createtime;
    }

    /**
     * The programme name is the one field here that callers set rather than only read.
     */
    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }
}
