/*
 * Shows short toasts, from a string resource or plain text, through the application instance, so
 * no screen is needed.
 */
package qg;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.dravator.basic.common.base.BaseApplication;

public class ToastUtil {

    public static void showToast(@StringRes int resId) {
        show(BaseApplication.instance().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(BaseApplication.instance(), text, Toast.LENGTH_SHORT).show();
    }
}
