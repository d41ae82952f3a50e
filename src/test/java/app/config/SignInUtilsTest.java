/*
 * Checks sign-in rule loading against the test server: which rule a scene picks, the fallback for
 * scenes without one, and that a failing info request still calls back. It also checks how the
 * sign-in URL is built for each type. The callback stores both values and sets a flag, and each
 * test waits on that flag.
 */
package app.config;

import android.content.Context;

import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SignInUtilsTest {

    @Rule
    public TestServer server = new TestServer();

    private final Context context = RuntimeEnvironment.getApplication();
    private SignInActivityResponse sign;
    private ActivitySignInRuleBean rule;
    private boolean answered;

    private void load(String scene) throws InterruptedException {
        // Reset before each call so the wait ends only on this call's callback. sign and rule are
        // not reset, so each callback must set both.
        answered = false;
        SignInUtils.loadSignInRule(context, "c1", scene, (s, r) -> {
            sign = s;
            rule = r;
            answered = true;
        });
        TestServer.await(() -> answered);
    }

    @Test
    public void ruleIsPickedBySceneAndItsInfoFetched() throws Exception {
        load("topicDetail");
        assertEquals("act2", rule.getId());
        assertNotNull(sign);
        load("videoDetail");
        assertEquals("act1", rule.getId());
    }

    @Test
    public void sceneWithoutRuleGivesFirstRuleOnlyForPersonalCenter() throws Exception {
        // Only personalCenter falls back to the first rule, act1. homePage has no rule of its own
        // and gets null for both values.
        load("personalCenter");
        assertEquals("act1", rule.getId());
        assertNotNull(sign);
        load("homePage");
        assertNull(rule);
        assertNull(sign);
    }

    @Test
    public void aFailedInfoRequestStillAnswers() throws Exception {
        answered = false;
        // a rule the server has no sign-in record of: its info request fails (404)
        SignInUtils.querySignInInfo(context, "c1", new ActivitySignInRuleBean(), (s, r) -> {
            sign = s;
            rule = r;
            answered = true;
        });
        TestServer.await(() -> answered);
        assertNull(sign);
        assertNull(rule);
    }

    @Test
    public void signInUrlPerType() {
        // The type-0 URL is the reference. Types 1 and 2 are that same string with parameters
        // appended, while type 3 is a different form without the activity id.
        String base = SignInUtils.buildDefaultSignInUrl(0, "a1");
        assertEquals(base + "&type=1", SignInUtils.buildSignInUrl(1, "a1", null));
        assertEquals(base + "&type=2&repairDate=2026-03-02", SignInUtils.buildSignInUrl(2, "a1", "2026-03-02"));
        String three = SignInUtils.buildSignInUrl(3, "a1", null);
        assertEquals(-1, three.indexOf("activityId"));
        assertEquals(true, three.endsWith("&type=3&showOutlinkMenu=0"));
        assertEquals(true, base.contains("activityId=a1&cid="));
    }
}
