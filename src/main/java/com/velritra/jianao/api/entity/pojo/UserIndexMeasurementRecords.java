/*
 * Serializable holder for one measurement record of a user index. It holds the scene, index and
 * device the record came from, the result and time as strings, a report URL, a business parameter
 * string, a key string and a list of SocketReq items. Every accessor reads or writes its field
 * directly, with no checks or defaults, so unset object fields stay null, including the list. Two
 * setters, setUserName and setUsername, both write the same username field.
 */
package com.velritra.jianao.api.entity.pojo;

import com.velritra.jianao.api.entity.req.SocketReq;

import java.io.Serializable;
import java.util.List;

public class UserIndexMeasurementRecords implements Serializable {
    private Integer userIndexMeasuredDataId;

    private String username;

    private Integer sceneId;

    private Integer indexId;

    private String indexName;

    private Integer userDeviceId;

    /**
     * Held as a plain string; nothing here parses or validates it.
     */
    private String userMeasurementResult;

    private String reportUrl;

    private Integer userMeasurementId;

    /**
     * Stored as a string, not a date type, so no format is enforced.
     */
    private String userMeasurementTime;

    private String deviceName;

    private String deviceType;
    /**
     * Free-form string passed through unchanged.
     */
    private String businessParams;


    /**
     * Stored and returned by reference, so getList gives null when never set. Changes a caller
     * makes to the list it passed in or got back show through this object.
     */
    private List<SocketReq> list;

    public String getBusinessParams() {
        return businessParams;
    }

    private String uniKey;

    public String getUniKey() {
        return uniKey;
    }

    public List<SocketReq> getList() {
        return list;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getUserMeasurementTime() {
        return userMeasurementTime;
    }

    public Integer getIndexId() {
        return indexId;
    }

    public Integer getUserIndexId() {
        return userIndexId;
    }

    public String getIndexName() {
        return indexName;
    }

    private Integer userIndexId;

    public String getUsername() {
        return username;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public Integer getUserDeviceId() {
        return userDeviceId;
    }

    public String getReportUrl() {
        return reportUrl;
    }


    public void setUserIndexId(Integer userIndexId) {
        this.userIndexId = userIndexId;
    }

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }

    public String getUserMeasurementResult() {
        return userMeasurementResult;
    }


    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public void setBusinessParams(String businessParams) {
        this.businessParams = businessParams;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIndexId(Integer indexId) {
        this.indexId = indexId;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public void setList(List<SocketReq> list) {
        this.list = list;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public void setUniKey(String uniKey) {
        this.uniKey = uniKey;
    }

    public void setUserDeviceId(Integer userDeviceId) {
        this.userDeviceId = userDeviceId;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setUserMeasurementResult(String userMeasurementResult) {
        this.userMeasurementResult = userMeasurementResult;
    }

    public void setUserMeasurementTime(String userMeasurementTime) {
        this.userMeasurementTime = userMeasurementTime;
    }


    /**
     * Writes the same field as setUsername. By JavaBeans naming this setter maps property userName
     * and the other maps username, so either spelling sets the field, while only getUsername reads
     * it.
     */
    public void setUserName(String username) {
        this.username = username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
