/*
 * Holds the signed-in account: the token, id, name, contact and avatar text, binding flags, and
 * the linked Google and WeChat profile objects. Most getters turn null into a default, "" for text
 * and false for flags. accessToken, googleNickname and the two profile getters return their fields
 * as they are. getUserId also acts on app state when the id is empty.
 */
package com.velritra.jianao.api.entity.pojo;

import com.velritra.jianao.app.VelritraApplication;

import java.io.Serializable;

import com.velritra.jianao.utils.AppContainer;

/**
 * Description:用户数据
 * <p>
 */

public class User implements Serializable {
    /**
     * Returns null if the token was never set, so callers building requests must check for that
     * themselves.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    /**
     * The null check runs before unboxing, so a null bindEmail gives false. The other three bind
     * getters reach the same result with a ternary.
     */
    public Boolean getBindEmail() {
        return bindEmail != null && bindEmail;
    }

    public Boolean getBindGoogle() {
        return bindGoogle == null ? false : bindGoogle;
    }

    public Boolean getBindPhone() {
        return bindPhone == null ? false : bindPhone;
    }

    public Boolean getBindWechat() {
        return bindWechat == null ? false : bindWechat;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    /**
     * Unlike getWechatNickname, this returns null rather than "" when no nickname is set.
     */
    public String getGoogleNickname() {
        return googleNickname;
    }

    public GoogleUserInfo getGoogleUserinfo() {
        return googleUserinfo;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    /**
     * When AppContainer.isEmpty reports the id as empty, this shows a toast on the application
     * instance and then calls logout, in that order. It still returns a value afterwards: the
     * stored id, or "0" when the field is null. Every call that finds the id empty repeats both
     * the toast and the logout.
     */
    public String getUserId() {
        if (AppContainer.isEmpty(userId)) {
            AppContainer.showToast(VelritraApplication.getInstance(), "状态异常，请重新登录");
            VelritraApplication.getInstance().logout();
        }
        return userId == null ? "0" : userId;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public String getWechatNickname() {
        return wechatNickname == null ? "" : wechatNickname;
    }

    public WechatUserinfo getWechatUserinfo() {
        return wechatUserinfo;
    }

    /**
     * Stores the token with no check, so null or empty values are kept.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBindEmail(Boolean bindEmail) {
        this.bindEmail = bindEmail;
    }

    public void setBindGoogle(Boolean bindGoogle) {
        this.bindGoogle = bindGoogle;
    }

    public void setBindPhone(Boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setBindWechat(Boolean bindWechat) {
        this.bindWechat = bindWechat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGoogleNickname(String googleNickname) {
        this.googleNickname = googleNickname;
    }

    public void setGoogleUserinfo(GoogleUserInfo googleUserinfo) {
        this.googleUserinfo = googleUserinfo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * No check is done here. Storing null or an empty id makes the next getUserId call show the
     * toast and log out.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWechatNickname(String wechatNickname) {
        this.wechatNickname = wechatNickname;
    }

    public void setWechatUserinfo(WechatUserinfo wechatUserinfo) {
        this.wechatUserinfo = wechatUserinfo;
    }

    //TOKEN
    private String accessToken;
    //用户头像路径
    private String avatarUrl;
    //是否有绑定email
    private Boolean bindEmail;
    //是否绑定google
    private Boolean bindGoogle;
    //是否绑定phone
    private Boolean bindPhone;
    //是否绑定wechat
    private Boolean bindWechat;
    //用户电子邮件（可以为null）
    private String email;
    //用户的谷歌昵称（可以为null）
    private String googleNickname;
    //用户的谷歌信息（可以为null）
    private GoogleUserInfo googleUserinfo;
    //用户的电话（可以为null）
    private String phone;
    //用户ID
    private String userId;
    //名字
    private String username;
    //用户的微信昵称（可以为null）
    private String wechatNickname;
    //用户的微信信息（可以为null）
    private WechatUserinfo wechatUserinfo;
}
