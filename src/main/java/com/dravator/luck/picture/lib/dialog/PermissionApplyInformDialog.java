package com.dravator.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.dravator.basic.core.R;

/**
 * Tells the user, at the top of the screen, why a permission is asked for while the system's
 * request is up.
 */
public class PermissionApplyInformDialog extends Dialog {

    private final String title;
    private final String message;

    public PermissionApplyInformDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_apply_inform);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        getWindow().setGravity(Gravity.TOP);
    }
}
