/*
 * Carries one device record as plain fields, each with a getter and a setter. It is Serializable
 * so the whole record can go through Java serialization. Setters store values unchanged and
 * nothing is checked. Every field is a reference type, so any of them may be null.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * A device model or a user's bound device (userDeviceId set) as the server lists it.
 */
public class Device implements Serializable {
    /**
     * Boxed Integer, so an absent id reads as null rather than 0. Unbox it only after a null
     * check.
     */
    private Integer deviceId;
    /**
     * Null until set; code that tells a bound device from a plain model must test it for null
     * before unboxing.
     */
    private Integer userDeviceId;
    /**
     * Held as text here, while Index keeps indexId as an int, so matching the two needs a
     * conversion such as Integer.parseInt or String.valueOf.
     */
    private String indexId;
    private String deviceType;
    private String deviceName;
    /**
     * Kept apart from deviceName; the class does not fill one from the other when either is
     * missing.
     */
    private String deviceAlias;
    private String deviceImgUrl;
    /**
     * Kept as the string that was set; no format or case is enforced.
     */
    private String mac;
    private String remark;
    /**
     * Boxed Integer that pairs with connectionTypeName below. The class does not keep the code and
     * its display text consistent, so each must be set on its own.
     */
    private Integer connectionType;
    private String connectionTypeName;
    /**
     * This and the next two fields are free display strings stored as given; nothing here trims,
     * formats or defaults them.
     */
    private String detailText;
    private String linkText;
    private String guideText;

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(Integer userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public void setDeviceAlias(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(Integer connectionType) {
        this.connectionType = connectionType;
    }

    public String getConnectionTypeName() {
        return connectionTypeName;
    }

    public void setConnectionTypeName(String connectionTypeName) {
        this.connectionTypeName = connectionTypeName;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public String getLinkText() {
        return linkText;
    }

    public void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public String getGuideText() {
        return guideText;
    }

    public void setGuideText(String guideText) {
        this.guideText = guideText;
    }

}
