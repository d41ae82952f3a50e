/*
 * Bridges a DialogUtil confirmation dialog to ShareSheetHelper, so sharing one item runs only
 * after the user agrees.
 */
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
    public final int position;
    public final Activity activity;
    public final ShareInfo info;
    /**
     * isCapture is forwarded untouched; shareItemAt alone decides how it changes the share.
     */
    public final boolean isCapture;

    public ShareDialogCallback(final ShareSheetHelper owner,  int position,Activity activity, ShareInfo info, boolean isCapture) {
        this.owner = owner;
        this.position = position;
        this.activity = activity;
        this.info = info;
        this.isCapture = isCapture;
    }

    @Override
    public void onConfirm() {
        owner.shareItemAt(position,activity,info,isCapture);
    }
    @Override
    public void onCancel() {
    }
    @Override
    public void onError(String message) {
    }
}
