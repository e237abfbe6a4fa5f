/*
 * Serializable bean for one history row of a thermometer card. It has no logic beyond getters and
 * setters, and it fixes no unit or rounding for the three float values.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * One row of a thermometer card's history: average (or single) value, max and min.
 */
public class Temperture implements Serializable {
    private Integer userIndexMeasuredDataId;
    /**
     * Link to a report page, null until set; this class does not check it.
     */
    private String reportUrl;
    /**
     * Kept as text as received, so sorting or comparing rows by time needs parsing first.
     */
    private String startTime;
    /**
     * Defaults to false, so a row only allows deletion when set otherwise. Being a boxed Boolean,
     * a setter call with null overrides that default, so unboxing needs a null check.
     */
    private Boolean allowDelete = false;
    /**
     * The three values are primitive floats and read 0.0 when never set. A missing value cannot be
     * told apart from a real 0.0.
     */
    private float averVal;
    private float maxVal;
    private float minVal;

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Boolean getAllowDelete() {
        return allowDelete;
    }

    public void setAllowDelete(Boolean allowDelete) {
        this.allowDelete = allowDelete;
    }

    public float getAverVal() {
        return averVal;
    }

    public void setAverVal(float averVal) {
        this.averVal = averVal;
    }

    public float getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(float maxVal) {
        this.maxVal = maxVal;
    }

    public float getMinVal() {
        return minVal;
    }

    public void setMinVal(float minVal) {
        this.minVal = minVal;
    }

}
