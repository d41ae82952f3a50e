package com.dravator.basic.dao.model.response.subscribe;

/** A question and answer of a media account. */
public class SubscribeQABean {

    private String content;
    private String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
