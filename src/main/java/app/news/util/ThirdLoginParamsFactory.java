/*
 * Turns the user data map from a third-party login into ThirdLoginParams. It maps the platform to
 * a short type code and the gender text to a number, then adds the push client id and tokens.
 */
package app.news.util;

import android.content.Context;

import com.igexin.sdk.PushManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;

import app.config.SiteInfoHelper;

import java.util.Map;

import util.MetaDataUtil;

public class ThirdLoginParamsFactory {

    public static ThirdLoginParams buildThirdLoginParams(Context context, SHARE_MEDIA platform, Map<String, String> dataMap) {
        // SINA always uses "uid"; other platforms use "openid" only when the site configuration
        // asks for it. A missing key gives null.
        String openid = dataMap.get(SiteInfoHelper.useOpenIdLogin() && platform != SHARE_MEDIA.SINA ? "openid" : "uid");
        String name = dataMap.get("name");
        String gender = dataMap.get("gender");
        String iconurl = dataMap.get("iconurl");
        String refreshToken = dataMap.get("refreshToken");
        String accessToken = dataMap.get("accessToken");

        // Sex stays 0 for any gender other than the two exact strings, and type stays empty for
        // platforms other than WEIXIN, QQ and SINA.
        int sex = 0;
        String type = "";

        if (platform == SHARE_MEDIA.WEIXIN) {
            type = "wx";
        } else if (platform == SHARE_MEDIA.QQ) {
            type = "qq";
        } else if (platform == SHARE_MEDIA.SINA) {
            type = "wb";
        }

        if ("男".equals(gender)) {
            sex = 1;
        } else if (("女").equals(gender)) {
            sex = 2;
        }

        ThirdLoginParams params = new ThirdLoginParams();
        params.setHeadimg(iconurl);
        params.setSex(sex + "");
        params.setUsername(name);
        params.setOpenid(openid);
        params.setType(type);
        params.setDeviceToken(PushManager.getInstance().getClientid(context));
        params.setRefreshToken(refreshToken);
        params.setAccessToken(accessToken);
        // Only QQ logins carry the consumer key, looked up under "QQ_APPID".
        if (platform == SHARE_MEDIA.QQ) {
            params.setOauthConsumerKey(MetaDataUtil.getMetaData("QQ_APPID"));
        }
        return params;
    }

}
