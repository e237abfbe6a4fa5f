package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * The Google account a user logged in or bound with.
 */
public class GoogleUserInfo implements Serializable {
    private String uuid;
    private String nickname;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
