/*
 * Runtime-permission helpers that report outcomes through PermissionCallback. requestPermissions
 * asks through RxPermissions and maps the combined result straight to the callback. The two dialog
 * variants also show a PermissionApplyInformDialog during the request, dismiss it on the result,
 * and on denial hand over to handlePermissionDenied. That method checks grants itself and, at the
 * first missing permission that qualifies, shows a ConfirmPopup leading to app settings. The popup
 * is kept in the static currentDialog, which its buttons dismiss. checkOverlayPermission
 * separately gates floating video on the overlay permission and a site switch.
 */
package app.news.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog;

import app.config.SiteConfig;

import qg.AppContextHolder;
import qg.ToastUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import popup.ConfirmPopup;

public class PermissionUtils {
    /**
     * Shared by all calls: each popup from handlePermissionDenied replaces it, and popup buttons
     * dismiss whatever it holds when clicked.
     */
    public static ConfirmPopup currentDialog;

    public interface PermissionCallback {
        void onGranted();

        /**
         * Optional to implement; handlePermissionDenied calls it when the user chooses to open app
         * settings.
         */
        default void onCancel() {
        }

        /**
         * Every call made in this class passes false for isForever.
         */
        void onDenied(boolean isForever);
    }

    public static ConfirmPopup getCurrentDialog() {
        return currentDialog;
    }

    public static boolean checkOverlayPermission(Context context) {
        // Checked against the application context. Without the permission, it opens the system
        // overlay screen for this package and returns false, so the caller has to try again after
        // the user returns.
        if (!Settings.canDrawOverlays(AppContextHolder.getContext())) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + AppContextHolder.getContext().getPackageName())));
            return false;
        } else {
            // Returns true only when overlay drawing is granted and the small-video switch is on.
            // Otherwise the user gets a toast and is sent to the settings route.
            if (SiteConfig.isSmallVideoSwitchOn()) {
                return true;
            }
            // 没开启小窗播放的跳转到设置
            ToastUtil.show(context.getString(R.string.start_float_video));
            ARouter.getInstance().build("/me/activity/SettingActivity")
                    .navigation();
            return false;
        }
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        // RxPermissions emits one combined boolean for the whole request, which is true only if
        // every listed permission was granted.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(permissions)
                .subscribe(granted -> onPermissionResult(callback, granted));
    }

    public static void requestPermissionsFromFragment(Fragment fragment, PermissionCallback callback, String... permissions) {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        requestPermissions(fragment.requireActivity(), callback, permissions);
    }

    public static void requestStoragePermission(FragmentActivity activity, String permissionName, PermissionCallback callback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // The inform dialog stays up for the whole system prompt and is dismissed in
        // onStoragePermissionResult.
        PermissionApplyInformDialog permissionApplyInformDialog = new PermissionApplyInformDialog(activity, "申请存储权限", "需要授予存储权限，以正常使用文件选择功能。");
        permissionApplyInformDialog.show();
        rxPermissions
                .request(permissions)
                .subscribe(granted -> onStoragePermissionResult(permissionApplyInformDialog, callback, activity, permissionName, permissions, granted));
    }


    public static void requestPermissionWithDialog(String title, String message, FragmentActivity activity, String permissionName, PermissionCallback callback, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        PermissionApplyInformDialog permissionApplyInformDialog = new PermissionApplyInformDialog(activity, title, message);
        permissionApplyInformDialog.show();
        rxPermissions
                .request(permissions)
                .subscribe(granted -> onPermissionResultWithDialog(permissionApplyInformDialog, callback, activity, permissionName, permissions, granted));
    }

    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Returns the text behind the application's label resource, or null when the package
            // lookup fails.
            int labelRes = packageManager.getPackageInfo(
                    context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void requestPermissionsSimple(final Context context, String permissionName, PermissionCallback callback, String... permissions) {
        // Requests nothing. It only inspects current grants, then either calls back or shows the
        // settings popup.
        handlePermissionDenied(context, permissionName, null, callback, permissions);
    }


    public static void handlePermissionDenied(
            final Context context,
            String permissionName, String cancelText, PermissionCallback callback,
            String... permissions
    ) {
        // An empty or null cancelText makes the popup's negative button read 取消.
        String cancelLabel = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        boolean granted = true;
        // Permissions are checked in order, and the method returns at the first one that raises a
        // popup, leaving later ones unchecked.
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                String pName = "";
                // Missing storage permissions always get the popup, whether or not the system
                // would show a rationale.
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    pName = "存储";
                    // A caller-supplied permissionName wins; otherwise the short label is used, so
                    // null becomes 存储. The choice then sticks for later loop passes because the
                    // parameter itself is reassigned.
                    permissionName = TextUtils.isEmpty(permissionName) ? pName : permissionName;
                    // core_permission_content is formatted with the app name, the short label and
                    // permissionName, in that order.
                    String content = AppContextHolder.getContext().getString(R.string.core_permission_content, PermissionUtils.getAppName(context), pName, permissionName);
                    ConfirmPopup mDialog = new ConfirmPopup(context, pName + "权限申请", content, cancelLabel, "去设置", new ConfirmPopup.Callback() {
                        @Override
                        public void onCancel() {
                            // Dismisses through the static field, so it closes the newest popup
                            // even if that is a different one.
                            getCurrentDialog().dismiss();
                            callback.onDenied(false);
                        }

                        @Override
                        public void onConfirm() {
                            getCurrentDialog().dismiss();
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                            // Opening settings reports onCancel, not onDenied; no result is
                            // delivered when the user comes back.
                            callback.onCancel();
                        }
                    });
                    currentDialog = mDialog;
                    if (!mDialog.isShow()) {
                        currentDialog.show();
                    }
                    return;
                }
                // context must be an Activity, or this cast throws ClassCastException. When a
                // rationale would be shown, no popup appears and the loop continues with granted
                // already false.
                if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    // 用户点了「不再询问」或者第一次
                    if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                        pName = "手机状态";
                    } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                        pName = "拨打电话";
                    } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                            (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION))) {
                        pName = "定位";
                    } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                            permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        pName = "存储";
                    } else if (permission.equals(Manifest.permission.CAMERA)) {
                        pName = "相机";
                    } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        pName = "麦克风";
                    }
                    // Permissions outside the mapped list leave pName empty, so the title is just
                    // 权限申请 and the body gets an empty label unless permissionName was given.
                    permissionName = TextUtils.isEmpty(permissionName) ? pName : permissionName;
                    String content = AppContextHolder.getContext().getString(R.string.core_permission_content, PermissionUtils.getAppName(context), pName, permissionName);
                    ConfirmPopup mDialog = new ConfirmPopup(context, pName + "权限申请", content, cancelLabel, "去设置", new ConfirmPopup.Callback() {
                        @Override
                        public void onCancel() {
                            getCurrentDialog().dismiss();
                            callback.onDenied(false);
                        }

                        @Override
                        public void onConfirm() {
                            getCurrentDialog().dismiss();
                            // Here onCancel fires before settings opens, the reverse of the
                            // storage branch.
                            callback.onCancel();
                            Uri packageURI = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            context.startActivity(intent);
                        }
                    });
                    currentDialog = mDialog;
                    if (!mDialog.isShow()) {
                        currentDialog.show();
                    }
                    return;
                }
            }
        }
        // Reached when no popup was created in this call: every permission held is granted.
        if (granted) {
            callback.onGranted();
        } else if (currentDialog == null || !currentDialog.isShow()) {
            // Reached when some permission is missing but each missing one had a rationale. A
            // popup still showing from an earlier call suppresses this onDenied.
            callback.onDenied(false);
        }
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Calls the Activity method directly, whereas handlePermissionDenied goes through
        // ActivityCompat.
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Used as the subscriber in requestPermissions, mapping the combined result to onGranted or
     * onDenied(false).
     */
    public static void onPermissionResult(PermissionCallback callback, Boolean granted) throws Exception {
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied(false);
        }
    }

    public static void onStoragePermissionResult(PermissionApplyInformDialog permissionApplyInformDialog, PermissionCallback callback, FragmentActivity activity, String permissionName, String[] permissions, Boolean granted
    ) throws Exception {
        // The inform dialog is closed before either outcome, so it is never left over the settings
        // popup.
        permissionApplyInformDialog.dismiss();
        if (granted) {
            callback.onGranted();
        } else {
            // Denial is not reported directly. handlePermissionDenied re-checks each grant and
            // chooses between the settings popup and onDenied.
            requestPermissionsSimple(activity, permissionName, callback, permissions);
        }
    }

    public static void onPermissionResultWithDialog(PermissionApplyInformDialog permissionApplyInformDialog, PermissionCallback callback, FragmentActivity activity, String permissionName, String[] permissions, Boolean granted
    ) throws Exception {
        // Same flow as onStoragePermissionResult, for dialogs built with the caller's own title
        // and message.
        permissionApplyInformDialog.dismiss();
        if (granted) {
            callback.onGranted();
        } else {
            requestPermissionsSimple(activity, permissionName, callback, permissions);
        }
    }
}
