/*
 * Checks PermissionUtils against Robolectric's permission state. Plain and simple requests report
 * through a PermissionCallback, and a refused storage request opens a ConfirmPopup that leads to
 * the app's details settings. The overlay check opens settings until overlays are allowed and the
 * site.smallVideoSwitch property is on. The popup being shown is kept in the static currentDialog,
 * which the @After step clears together with the property so nothing leaks between tests.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.core.R;

import host.Routes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import popup.ConfirmPopup;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private FragmentActivity activity;
    private final StringBuilder log = new StringBuilder();
    /**
     * Each callback method appends one word, so the log reads as the order of outcomes; onCancel
     * is the path that ends in the settings screen.
     */
    private final PermissionUtils.PermissionCallback callback = new PermissionUtils.PermissionCallback() {
        public void onGranted() {
            log.append("granted ");
        }

        public void onCancel() {
            log.append("settings ");
        }

        public void onDenied(boolean isForever) {
            log.append("denied ");
        }
    };

    @Before
    public void open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void clear() {
        PermissionUtils.currentDialog = null;
        System.clearProperty("site.smallVideoSwitch");
    }

    @Test
    public void requestReportsGrantedOrDenied() {
        // Trace: the permission is not yet granted, so this reports denied; after
        // grantPermissions, both the full request and the simple check report granted.
        PermissionUtils.requestPermissions(activity, callback, Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtils.requestPermissions(activity, callback, Manifest.permission.CAMERA);
        // the simple check asks nothing: a permission already held is granted
        PermissionUtils.requestPermissionsSimple(activity, "", callback, Manifest.permission.CAMERA);
        assertEquals("denied granted granted ", log.toString());
    }

    @Test
    public void refusedStorageOffersTheAppSettings() {
        PermissionUtils.requestStoragePermission(activity, "", callback, Manifest.permission.READ_EXTERNAL_STORAGE);
        ConfirmPopup popup = PermissionUtils.getCurrentDialog();
        assertTrue(popup.isShow());
        assertEquals("存储权限申请", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // The content is the core_permission_content format filled with the app name and with "存储"
        // in both remaining places.
        assertEquals(activity.getString(R.string.core_permission_content, activity.getString(R.string.app_name), "存储", "存储"),
                ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());

        // Confirming closes the popup, reports onCancel and opens the app's details page through a
        // package: URI.
        popup.findViewById(R.id.tv_confirm).performClick();
        assertFalse(popup.isShow());
        assertEquals("settings ", log.toString());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void overlayCheckOpensTheSettingsUntilOverlaysAndSmallVideoAreOn() throws ReflectiveOperationException {
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(PermissionUtils.checkOverlayPermission(activity));
        // With overlays not allowed, the check fails and opens the system overlay permission
        // screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        Routes.useThisApplication();
        // The settings route is pointed at a plain Activity, which is the component asserted after
        // the toast.
        Routes.toPlainActivity("me", "/me/activity/SettingActivity");
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed but the small-video switch off, the check still returns false,
        // shows the start_float_video toast and opens the settings route.
        assertFalse(PermissionUtils.checkOverlayPermission(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.start_float_video), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        System.setProperty("site.smallVideoSwitch", "true");
        // With the switch on as well, the check passes.
        assertTrue(PermissionUtils.checkOverlayPermission(activity));
    }
}
