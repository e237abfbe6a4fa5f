// Stands in for elbbbird socialsdk (not served): a plain stand-in for the share and sign-in SDK.
package com.elbbbird.android.socialsdk.model;

/**
 * Stand-in for the elbbbird socialsdk (not served): the keys and state of the social platforms.
 */
public class SocialInfo {
    private String wechatAppId;
    private String wechatAppSecret;
    private String qqAppId;
    private boolean ready;

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getWechatAppSecret() {
        return wechatAppSecret;
    }

    public void setWechatAppSecret(String wechatAppSecret) {
        this.wechatAppSecret = wechatAppSecret;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    /** True once the platforms were set up with these keys. */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
