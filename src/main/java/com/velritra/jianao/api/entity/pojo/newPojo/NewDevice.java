/*
 * Serializable data holder describing one device entry: its id, names in two forms, type, image
 * and icon URLs, the index and scene it belongs to, and its product type name. ProMapObjList
 * gathers a list of these under one product type name.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import java.io.Serializable;

public class NewDevice implements Serializable {
    /**
     * Ids are boxed and stay null until set, so unboxing an unset id throws NullPointerException.
     */
    private Integer deviceId;
    private String deviceImgUrl;
    private String deviceName;
    /**
     * deviceNameEn is stored separately from deviceName, and neither getter falls back to the
     * other when one is null.
     */
    private String deviceNameEn;
    private String deviceType;
    private String iconUrl;
    /**
     * Each id is paired with a readable name (indexId with indexName, sceneId with sceneName). The
     * setters change them independently, so a caller updating one must also update its partner to
     * keep them consistent.
     */
    private Integer indexId;
    private String indexName;
    /**
     * productTypeName also appears on ProMapObjList, where it labels the whole group. The copy
     * here is not kept in step with that one.
     */
    private String productTypeName;
    private Integer sceneId;
    private String sceneName;

    public Integer getDeviceId() {
        return deviceId;
    }

    public String getDeviceImgUrl() {
        return deviceImgUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNameEn() {
        return deviceNameEn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceImgUrl(String deviceImgUrl) {
        this.deviceImgUrl = deviceImgUrl;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNameEn(String deviceNameEn) {
        this.deviceNameEn = deviceNameEn;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIndexId(Integer indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }
}
