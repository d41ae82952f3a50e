/*
 * Checks DebugGuard against the application's debuggable flag. Without the flag no dialog appears
 * and the check task stays queued on the guard's handler; with it, a dialog is shown.
 */
package app.news.util;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugGuardTest {

    @Test
    public void aDebuggableBuildIsAskedToExitWhileAReleaseBuildKeepsBeingChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DebugGuard guard = new DebugGuard(activity);
        guard.startCheck();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        // The check is still queued after the looper has idled, so a passing check leads to
        // another one rather than stopping.
        assertTrue(guard.handler.hasCallbacks(guard.checkTask));

        // Setting the flag on the ApplicationInfo the activity returns turns the second guard's
        // check into the debuggable case.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        new DebugGuard(activity).startCheck();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
