package com.dravator.basic.dao.model.response.news;

/** Answer to a praise of an NRR item. */
public class NewsNRRPraiseData {

    public int status;
    private int isAttend;

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }

    public boolean isSuccess() {
        return status == 200;
    }
}
