/*
 * Serializable data holder for one followed index, as held in the followIndices list of
 * UserFollows. It combines the index name, its scene id, device name, type and image URLs, an icon
 * URL, a creation time and a reminder flag.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import java.io.Serializable;

public class FollowIndices implements Serializable {
    /**
     * createTime is stored as a plain string; nothing here parses or checks its format.
     */
    private String createTime;
    private String deviceImgUrl;
    private String deviceName;
    private String deviceType;
    private String iconUrl;
    private String indexName;
    /**
     * Boxed Boolean, so it has three states: true, false or null. Unboxing a null value into a
     * boolean throws NullPointerException.
     */
    private Boolean messageReminder;
    /**
     * sceneId and userFollowIndexId are boxed Integers that stay null until set. Compare them with
     * equals, because == compares references.
     */
    private Integer sceneId;
    private Integer userFollowIndexId;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIndexName() {
        return indexName;
    }

    public Boolean getMessageReminder() {
        return messageReminder;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public Integer getUserFollowIndexId() {
        return userFollowIndexId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setMessageReminder(Boolean messageReminder) {
        this.messageReminder = messageReminder;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserFollowIndexId(Integer userFollowIndexId) {
        this.userFollowIndexId = userFollowIndexId;
    }
}
