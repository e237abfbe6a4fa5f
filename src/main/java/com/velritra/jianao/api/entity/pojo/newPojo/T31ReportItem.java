/*
 * Data holder for one entry in the list of a T31ReportRecord, giving a value with its type, remark
 * and time.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

public class T31ReportItem {
    private String remark;
    /**
     * The time is kept twice, as a boxed Long timestamp and as a string timeValue. The setters
     * update each one separately, and neither is derived from the other.
     */
    private Long timeStamp;

    private String timeValue;
    private String type;
    private String uniKey;
    private Integer userMeasurementId;
    /**
     * The value is kept as text whatever its type, so callers must parse it themselves.
     */
    private String val;

    public String getRemark() {
        return remark;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public String getType() {
        return type;
    }

    public String getUniKey() {
        return uniKey;
    }

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public String getVal() {
        return val;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniKey(String uniKey) {
        this.uniKey = uniKey;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
