/*
 * Gathers the results of a login in one object that extends BaseCodeResp. It holds the profile, a
 * token wrapped in a nested class, and two optional third-party accounts. Each field stays null
 * until set, so callers must check every part before use.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.GoogleUserInfo;
import com.velritra.jianao.api.entity.pojo.User;
import com.velritra.jianao.api.entity.pojo.WechatUserinfo;

/**
 * The result of a login or a phone binding: the user, the session token and the third-party
 * account the login came from.
 */
public class LoginResp extends BaseCodeResp {
    private User userInfo;
    /**
     * The token arrives wrapped in its own object, so the string is reached as
     * getAccessToken().getAccessToken(). The outer call can return null.
     */
    private AccessToken accessToken;
    /**
     * Each third-party account is null until set, and the class requires neither one.
     */
    private WechatUserinfo wechatUserinfo;
    private GoogleUserInfo googleUserinfo;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public WechatUserinfo getWechatUserinfo() {
        return wechatUserinfo;
    }

    public void setWechatUserinfo(WechatUserinfo wechatUserinfo) {
        this.wechatUserinfo = wechatUserinfo;
    }

    public GoogleUserInfo getGoogleUserinfo() {
        return googleUserinfo;
    }

    public void setGoogleUserinfo(GoogleUserInfo googleUserinfo) {
        this.googleUserinfo = googleUserinfo;
    }

    /** The session token. */
    public static class AccessToken {
        /**
         * A static nested class, so an instance can be created without a LoginResp, as JSON
         * mapping needs.
         */
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
