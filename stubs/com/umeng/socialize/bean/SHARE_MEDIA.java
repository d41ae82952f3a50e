package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platform enum (the SDK is not served here): the platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, QQ, QZONE, SINA, MORE
}
