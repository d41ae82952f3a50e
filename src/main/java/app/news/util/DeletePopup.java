/*
 * Bottom popup offering delete and cancel, which dims the host activity's window to half alpha
 * while shown and restores full alpha when it closes. Its width is the screen width minus 30dp,
 * and it sits 15dp above the bottom edge. Delete only forwards to DeleteCallback and leaves the
 * popup open, so the callback owner must dismiss it. Cancel dismisses it directly.
 */
package app.news.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import common.DeviceUtil;

public class DeletePopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public TextView deleteView, cancelView;
    public DeleteCallback callback;

    public DeletePopup(Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        deleteView = (TextView) view.findViewById(R.id.status_delete);
        cancelView = (TextView) view.findViewById(R.id.status_cancel);
        deleteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(view);

        setWidth(DeviceUtil.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 30.0f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Resets alpha when the popup closes by any route, including outside touches, alongside
        // the reset in dismiss.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });
    }

    /**
     * Sets alpha on the whole activity window, so every view of the activity is dimmed, not only
     * the area behind the popup.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
    }


    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }

    public void show() {
        setWindowAlpha(activity, 0.5f);
        // The popup is anchored to the decor view with bottom gravity and lifted 15dp.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15.0f));
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1.0f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Delete does not dismiss; the popup stays until the caller closes it.
        if (id == R.id.status_delete) {
            if (callback != null) {
                callback.onDelete();
            }
        } else if (id == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1.0f);
        }
    }

    public interface DeleteCallback {
        void onDelete();
    }
}
