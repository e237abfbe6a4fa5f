/*
 * Serializable holder for one index entry of a user. It combines the entry's scene, name, icon,
 * group, content, reference value, remark, status and reminder flag with device fields such as
 * name, type, MAC, battery and online flag. Most accessors copy values in and out unchanged. Only
 * two getters reshape what they return: getUserGroupId folds -1 into null, and getStatus turns a
 * missing status into 0. Setters store values as given, so the raw -1 or null stays in the field.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

public class UserIndex implements Serializable {
    private Integer userIndexId;

    private Integer userId;

    private String username;

    private Integer sceneId;

    private Integer indexId;

    private String indexName;

    private String iconUrl;

    /**
     * May hold -1 as set by the caller; getUserGroupId hides that value, so read the field through
     * the getter.
     */
    private Integer userGroupId;

    private Integer userMeasurementId;

    private String content;

    private String contentReferenceValue;

    private String remark;

    private Integer status;

    /**
     * A Boolean, so besides true or false it may be null; the getter returns it unchanged.
     */
    private Boolean messageReminder;

    private String avatarUrl;



    private Integer userDeviceId;

    private String createTime;

    private Integer deviceId;

    private String deviceName;

    private Integer isOnline;

    private String connectionName;

    /**
     * Returned as stored, with no range check, and may be null.
     */
    private Integer battery;

    private String deviceType;

    private String mac;

    private String deviceImgUrl;

    private String deviceNameEn;

    public Integer getUserIndexId() {
        return userIndexId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Boolean getMessageReminder() {
        return messageReminder;
    }

    public Integer getBattery() {
        return battery;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public String getContent() {
        return content;
    }

    public String getContentReferenceValue() {
        return contentReferenceValue;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMac() {
        return mac;
    }

    public String getUsername() {
        return username;
    }

    public Integer getUserDeviceId() {
        return userDeviceId;
    }

    // -1 means the index belongs to no group
    public Integer getUserGroupId() {
        // The Integer is unboxed for the comparison with -1, so any Integer of value -1 matches,
        // not only a cached instance. The null check must come first, or unboxing null would throw
        // NullPointerException. Example: stored 5 returns 5, while stored -1 or null returns null.
        if(userGroupId==null || userGroupId==-1){
            return null;
        }else {
            return userGroupId;
        }
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public Integer getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public Integer getStatus() {
        // A null status reads as 0, so callers always get a non-null Integer; a stored 0 and a
        // missing status look the same from outside.
        return status == null ? 0 : status;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl=avatarUrl;
    }

    public void setBattery(Integer battery) {
        this.battery=battery;
    }

    public void setMessageReminder(Boolean messageReminder) {
        this.messageReminder=messageReminder;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentReferenceValue(String contentReferenceValue) {
        this.contentReferenceValue = contentReferenceValue;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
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

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserDeviceId(Integer userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    /**
     * Stores the value as given, including -1. getUserGroupId later maps -1 and null to null, so
     * setUserGroupId(-1) followed by getUserGroupId() yields null.
     */
    public void setUserGroupId(Integer userGroupId) {
        this.userGroupId = userGroupId;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserIndexId(Integer userIndexId) {
        this.userIndexId = userIndexId;
    }

    public void setIndexId(Integer indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * null is accepted here; getStatus reports it as 0.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
