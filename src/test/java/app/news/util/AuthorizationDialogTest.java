/*
 * Shows AuthorizationDialog over the elder-edition main activity with a service name and a list of
 * ranges in its arguments. It then checks which range rows the dialog displays and which listener
 * method each button reaches. The show helper builds the activity and fills the Bundle under the
 * keys "name" and "range". It also attaches a listener that records its calls, then idles the main
 * looper so the dialog's views exist before the tests look them up.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.core.R;
import com.dravator.basic.main.activity.ElderEditionMainActivity;

import host.Routes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The authorization dialog shown over the app's first screen. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationDialogTest {

    /**
     * Listener calls in arrival order; JUnit makes a new test instance for each method, so each
     * test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private AuthorizationDialog show(String... scopes) throws ReflectiveOperationException {
        Routes.useThisApplication();
        AppCompatActivity activity = Robolectric.buildActivity(ElderEditionMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("name", "城市服务");
        args.putStringArrayList("range", new ArrayList<>(Arrays.asList(scopes)));
        AuthorizationDialog dialog = new AuthorizationDialog();
        dialog.setArguments(args);
        dialog.setListener(new AuthorizationDialog.AuthorizationListener() {
            public void onCancel() { calls.add("cancel"); }
            public void onAuthorize() { calls.add("authorize"); }
        });
        dialog.show(activity.getSupportFragmentManager(), "auth");
        // Showing a DialogFragment only queues a fragment transaction; idling the main looper runs
        // it, so findViewById can find the dialog's views.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void showsTheServiceAndTheAskedRangesAndReportsAgreeOnce() throws ReflectiveOperationException {
        AuthorizationDialog dialog = show("ACCOUNT", "MOBILE");
        // The heading puts the service name between non-breaking spaces.
        assertEquals("该服务由\u00a0城市服务\u00a0提供，你将同意其获取以下权限",
                ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
        // ACCOUNT and MOBILE show their two rows; v_user_basics_info is shown but v_get_phone_num
        // is not, and the real-name row, which was not asked for, stays gone.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_user_basics_info).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.v_user_basics_info).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_get_phone_num).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.v_get_phone_num).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_get_real_name).getVisibility());

        dialog.findViewById(R.id.tv_agree_and_authorize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("authorize"), calls);
        // Either the dialog was torn down or it is no longer showing; both count as closed.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void refusingReportsCancel() throws ReflectiveOperationException {
        AuthorizationDialog dialog = show("CITIZEN");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_get_real_name).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_user_basics_info).getVisibility());
        // The cancel report is expected straight from the click, without idling the looper first.
        dialog.findViewById(R.id.tv_not_authorized_temporarily).performClick();
        assertEquals(List.of("cancel"), calls);
    }
}
