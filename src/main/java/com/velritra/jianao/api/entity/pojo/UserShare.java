/*
 * Serializable holder for one share entry: its own id, the owning user id, the measurement id it
 * points to, and the avatar URL, username and creation time shown with it. All accessors read and
 * write fields directly with no defaults, so any field not set stays null.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

public class UserShare implements Serializable {
    private Integer userShareId;

    private Integer userId;

    private String avatarUrl;

    private String username;

    private String createTime;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Declared between the getters; like the other Integer fields, it is null until
     * setUserMeasurementId is called.
     */
    private Integer userMeasurementId;


    public Integer getUserId() {
        return userId;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public Integer getUserShareId() {
        return userShareId;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl=avatarUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUserShareId(Integer userShareId) {
        this.userShareId = userShareId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
