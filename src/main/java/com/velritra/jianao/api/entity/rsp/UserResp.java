/*
 * Extends BaseCodeResp with one profile object, which stays null until set.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.User;

/**
 * A user's profile.
 */
public class UserResp extends BaseCodeResp {
    private User userInfo;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

}
