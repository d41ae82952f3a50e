/*
 * Maps an Umeng share platform to the lowercase name a share result event reports, through one
 * shared instance.
 */
package mapper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** The platform names that share result events carry. */
public class ShareEventMapper {

    public static final ShareEventMapper INSTANCE = new ShareEventMapper();

    public String toPlatformName(SHARE_MEDIA platform) {
        // A null platform and any platform not listed below both give "other", so the result is
        // never null.
        if (platform == null) {
            return "other";
        }
        switch (platform) {
            case WEIXIN:
                return "wechat";
            case WEIXIN_CIRCLE:
                return "wechat_circle";
            case WEIXIN_FAVORITE:
                return "wechat_favorite";
            case QQ:
                return "qq";
            case QZONE:
                return "qzone";
            case SINA:
                return "weibo";
            default:
                return "other";
        }
    }
}
