/*
 * Serializable data holder for one measured person: avatar, phone, relation and username, counts
 * of days, devices and recents, and a list of UserMeasurementRecordType entries.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import java.io.Serializable;
import java.util.List;

public class UserMeasurementInfo implements Serializable {
    private String avatarUrl;
    /**
     * days, devices and recents are boxed counts that may be null. Nothing here derives them from
     * recordTypeVoList, so the top-level values and the list entries can disagree.
     */
    private Integer days;
    private Integer devices;
    private String phone;
    private Integer recents;
    /**
     * Each entry carries its own userMeasurementId, and nothing here ties it to this object's id.
     */
    private List<UserMeasurementRecordType> recordTypeVoList;
    private String relation;
    private Integer userMeasurementId;
    private String username;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getDays() {
        return days;
    }

    public Integer getDevices() {
        return devices;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getRecents() {
        return recents;
    }

    public List<UserMeasurementRecordType> getRecordTypeVoList() {
        return recordTypeVoList;
    }

    public String getRelation() {
        return relation;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDevices(Integer devices) {
        this.devices = devices;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecents(Integer recents) {
        this.recents = recents;
    }

    public void setRecordTypeVoList(List<UserMeasurementRecordType> recordTypeVoList) {
        this.recordTypeVoList = recordTypeVoList;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
