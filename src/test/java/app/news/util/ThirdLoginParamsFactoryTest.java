/*
 * Builds sign-in parameters from one fixed login result for each platform and serialises them to a
 * Gson JSON tree, so the checks see field names as they are sent. WeChat sends the uid as openid,
 * with type "wx" and the gender mapped to sex "2". With site.openIdLogin set, QQ sends the openid
 * while Sina still sends the uid.
 */
package app.news.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The sign-in parameters built from a platform's login result. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginParamsFactoryTest {

    /**
     * The uid and openid differ on purpose, so each check shows which of the two ended up in the
     * openid field.
     */
    private static final Map<String, String> RESULT = Map.of("uid", "u-1", "openid", "o-1", "name", "小王",
            "gender", "女", "iconurl", "https://img.example/a.png", "accessToken", "at", "refreshToken", "rt");

    /**
     * Serialising with Gson makes the checks see the returned object's JSON field names, whatever
     * class it is.
     */
    private static JsonObject build(SHARE_MEDIA platform) {
        return new Gson().toJsonTree(ThirdLoginParamsFactory.buildThirdLoginParams(
                RuntimeEnvironment.getApplication(), platform, RESULT)).getAsJsonObject();
    }

    @After
    public void clear() {
        // The openid setting is cleared so that it cannot change what the WeChat test expects.
        System.clearProperty("site.openIdLogin");
    }

    @Test
    public void wechatLoginSendsTheUidTypeAndSex() {
        JsonObject params = build(SHARE_MEDIA.WEIXIN);
        assertEquals("u-1", params.get("openid").getAsString());
        assertEquals("wx", params.get("type").getAsString());
        assertEquals("2", params.get("sex").getAsString());
        assertEquals("小王", params.get("username").getAsString());
        // WeChat parameters carry no oauthConsumerKey field at all.
        assertFalse(params.has("oauthConsumerKey"));
    }

    @Test
    public void openIdSettingSendsTheOpenidExceptForWeibo() {
        System.setProperty("site.openIdLogin", "true");
        assertEquals("o-1", build(SHARE_MEDIA.QQ).get("openid").getAsString());
        assertEquals("u-1", build(SHARE_MEDIA.SINA).get("openid").getAsString());
    }
}
