package com.dravator.basic.dao.model.others;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** A live programme's share: its link, title, summary and picture, and the platform to share on. */
public class LiveShareBean {

    private String shareUrl;
    private String shareTitle;
    private String shareSummary;
    private String sharePic;
    private SHARE_MEDIA shareMedia;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public String getSharePic() {
        return sharePic;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }
}
