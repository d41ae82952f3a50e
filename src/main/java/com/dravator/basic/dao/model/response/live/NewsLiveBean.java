/*
 * Gives a live broadcast's state, an int appointment flag and four cover paths, all read-only
 * through getters.
 */
package com.dravator.basic.dao.model.response.live;

/** A live broadcast's state and covers. */
public class NewsLiveBean {

    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;
    private int state;
    private int isAppointment;

    /**
     * The getters use an uppercase M, so getMCoverImg1_s returns the field mCoverImg1_s.
     */
    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    public int getState() {
        return state;
    }

    public int getIsAppointment() {
        return isAppointment;
    }
}
