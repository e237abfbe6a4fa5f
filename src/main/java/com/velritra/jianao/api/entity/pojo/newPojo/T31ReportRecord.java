/*
 * Data holder for one report record: who was measured, on which device and index, when, with what
 * result, plus a report URL and a list of T31ReportItem entries. Unlike several related holders,
 * it does not implement Serializable, so Java serialization cannot write it.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import java.util.List;

public class T31ReportRecord {
    /**
     * businessParams is kept as an opaque string; nothing here parses it.
     */
    private String businessParams;
    private String deviceName;
    private String deviceType;
    private Integer indexId;
    private String indexName;
    /**
     * The items list is null until set. getList returns this same reference rather than a copy, so
     * changes a caller makes to it show up in the record.
     */
    private List<T31ReportItem> list;
    /**
     * reportUrl is stored exactly as given, with no validation.
     */
    private String reportUrl;
    private Integer sceneId;
    /**
     * uniKey and userMeasurementId also appear on each T31ReportItem. This class does not check
     * that its items carry matching values.
     */
    private String uniKey;
    /**
     * These ids are boxed Integers that stay null until set, so unboxing an unset one throws
     * NullPointerException.
     */
    private Integer userDeviceId;
    private Integer userIndexId;
    private Integer userIndexMeasuredDataId;
    private Integer userMeasurementId;
    /**
     * Result and time are both stored as plain strings, with no parsing or format check here.
     */
    private String userMeasurementResult;
    private String userMeasurementTime;
    /**
     * username sits beside userMeasurementId, and the setters change the two independently.
     */
    private String username;

    public String getBusinessParams() {
        return businessParams;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Integer getIndexId() {
        return indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public List<T31ReportItem> getList() {
        return list;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public Integer getSceneId() {
        return sceneId;
    }

    public String getUniKey() {
        return uniKey;
    }

    public Integer getUserDeviceId() {
        return userDeviceId;
    }

    public Integer getUserIndexId() {
        return userIndexId;
    }

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public String getUserMeasurementResult() {
        return userMeasurementResult;
    }

    public String getUserMeasurementTime() {
        return userMeasurementTime;
    }

    public String getUsername() {
        return username;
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

    public void setList(List<T31ReportItem> list) {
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

    public void setUserIndexId(Integer userIndexId) {
        this.userIndexId = userIndexId;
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

    public void setUsername(String username) {
        this.username = username;
    }
}
