package com.dravator.basic.dao.model.response.subscribe;

/** Where an audio list was opened from and its media account. */
public class AudioBean {

    private int fromType;
    private String mediaId;

    public AudioBean() {
    }

    public AudioBean(int fromType) {
        this.fromType = fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
