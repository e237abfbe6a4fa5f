/*
 * Holds app version data plus alert, update and login-option flags behind plain getters and
 * setters. The one derived value is the version name, which is cut out of the appVersion text on
 * each call.
 */
package com.velritra.jianao.api.entity.pojo;

/**
 * Description:应用版本信息封装类
 */

public class AppVersionInfo {
    public String getAlertContent() {
        return alertContent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * The flag getters return boxed Integers, so each reads null until its setter is called, and
     * callers that unbox them must handle that case.
     */
    public Integer getIsAlert() {
        return isAlert;
    }

    public Integer getIsGoogleLogin() {
        return isGoogleLogin;
    }

    public Integer getIsUpdate() {
        return isUpdate;
    }

    public Integer getIsWechatLogin() {
        return isWechatLogin;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Splits appVersion on commas and returns the second piece, so "12,2.3.1" gives "2.3.1". Text
     * with no comma yields a one-piece array, so the fixed fallback label is returned instead. Any
     * pieces after the second are ignored.
     */
    public String getVerisonName() {
        String[] s = appVersion.split(",");
        if (s != null && s.length > 1) {
            return s[1];
        }
        return "未知版本";
    }

    private String alertContent;
    /**
     * Comma-separated text that getVerisonName reads from, so it has to be set before that getter
     * is called.
     */
    private String appVersion;
    private Integer isAlert;
    private Integer isGoogleLogin;
    private Integer isUpdate;
    private Integer isWechatLogin;
    private String url;

    public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setIsAlert(Integer isAlert) {
        this.isAlert = isAlert;
    }

    public void setIsGoogleLogin(Integer isGoogleLogin) {
        this.isGoogleLogin = isGoogleLogin;
    }

    public void setIsUpdate(Integer isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setIsWechatLogin(Integer isWechatLogin) {
        this.isWechatLogin = isWechatLogin;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerisonName(String verisonName) {
        this.verisonName = verisonName;
    }

    private String verisonName;
}
