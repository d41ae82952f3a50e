/*
 * Wraps a ShareInfo with a poster type, so a multi-item list adapter can pick a page layout from
 * getItemType.
 */
package com.dravator.basic.dao.model.others;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One page of the share poster pager: 1 poster, 2 cover, 3 cover with background. */
public class SharePosterBean implements MultiItemEntity {

    private ShareInfo shareInfo;
    private int posterType;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    /**
     * Only type 1 counts as big; an unset posterType of 0 returns false, as do 2 and 3.
     */
    public boolean isBig() {
        return posterType == 1;
    }

    @Override
    public int getItemType() {
        return posterType;
    }
}
