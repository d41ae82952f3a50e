package app.news.util;

import android.app.Activity;

import com.dravator.basic.dao.model.others.ShareInfo;

import dialog.DialogUtil;

/**
 * Holds the share arguments until the user confirms. Confirming passes them unchanged to
 * ShareSheetHelper.shareItemAt; cancel and error do nothing.
 */
public class ShareDialogCallback implements DialogUtil.DialogCallback {
    public final ShareSheetHelper owner;
    public final int shareType;
    public final Activity activity;
    public final ShareInfo info;
    public final boolean flag;

    public ShareDialogCallback(final ShareSheetHelper owner,  int shareType,Activity activity, ShareInfo info, boolean flag) {
        this.owner = owner;
        this.shareType = shareType;
        this.activity = activity;
        this.info = info;
        this.flag = flag;
    }

    @Override
    public void onConfirm() {
        owner.shareItemAt(shareType,activity,info,flag);
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void onError(String message) {
    }
}
