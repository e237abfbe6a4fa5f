/*
 * Serializable data holder for one entry of UserMeasurementInfo's recordTypeVoList, holding a type
 * name with its days, devices and recents counts.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import java.io.Serializable;

public class UserMeasurementRecordType implements Serializable {
    /**
     * Counts are boxed and stay null until set, so unboxing an unset one throws
     * NullPointerException.
     */
    private Integer days;
    private Integer devices;
    private String proTypeName;
    private Integer recents;
    private Integer userMeasurementId;


    public Integer getDays() {
        return days;
    }

    public Integer getDevices() {
        return devices;
    }

    public String getProTypeName() {
        return proTypeName;
    }

    public Integer getRecents() {
        return recents;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }


    public void setDays(Integer days) {
        this.days = days;
    }

    public void setDevices(Integer devices) {
        this.devices = devices;
    }

    public void setProTypeName(String proTypeName) {
        this.proTypeName = proTypeName;
    }

    public void setRecents(Integer recents) {
        this.recents = recents;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

}
