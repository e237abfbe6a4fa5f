package com.velritra.jianao.api.entity.rsp;

/**
 * The URL of an uploaded avatar.
 */
public class AvatarResp extends BaseCodeResp {
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

}
