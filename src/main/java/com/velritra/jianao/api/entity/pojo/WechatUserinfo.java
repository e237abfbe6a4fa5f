/*
 * Serializable bean for one WeChat account with four string fields, all null until set. It has no
 * logic beyond getters and setters.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * The WeChat account a login returned; sent back when a phone is bound.
 */
public class WechatUserinfo implements Serializable {
    private String openid;
    /**
     * Kept beside openid as a separate value; the class does not derive either one from the other.
     */
    private String unionid;
    private String nickname;
    /**
     * A link to the avatar image, stored as given without any check.
     */
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

}
