/*
 * Collects a profile and tokens for a sign-in and sends them as parameters with the same names as
 * the fields. Every field is a String, so any field left unset is dropped from the map rather than
 * sent empty.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParams;

/** A sign-in through another platform's account. */
public class ThirdLoginParams extends BaseParams {

    /**
     * Field names such as headimg and openid become the parameter names as written, so renaming
     * one changes what is sent; none of these fields has a getter.
     */
    private String headimg;
    private String sex;
    private String username;
    private String openid;
    private String type;
    private String deviceToken;
    private String refreshToken;
    private String accessToken;
    private String oauthConsumerKey;

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOauthConsumerKey(String oauthConsumerKey) {
        this.oauthConsumerKey = oauthConsumerKey;
    }
}
