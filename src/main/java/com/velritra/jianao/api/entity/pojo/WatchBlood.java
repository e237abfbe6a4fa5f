/*
 * Holds one reading with two float values, dbp and sbp, plus start and end times, a check date, a
 * measured-data id and a delete flag. Unlike the user holders in this package, it is not
 * Serializable. Both floats read 0.0 until set.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchBlood {

    private Integer userIndexMeasuredDataId;
    private float dbp;
    private float sbp;
    /**
     * Times are kept as strings; nothing here parses them or checks that start comes before end.
     */
    private String startTime, endTime;
    private String checkDate;

    /**
     * Starts as false. The accessors are named getAllowDelete/setAllowDelete, so the bean property
     * is allowDelete.
     */
    private Boolean isAllowDelete = false;

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public void setDbp(float dbp) {
        this.dbp = dbp;
    }

    public void setSbp(float sbp) {
        this.sbp = sbp;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public float getDbp() {
        return dbp;
    }

    public float getSbp() {
        return sbp;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }
}
