/*
 * Holds one reading with a single float breath value, start and end times, a check date, a
 * measured-data id and a delete flag. Unlike the user holders, it is not Serializable, and
 * accessors pass values through unchanged.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchBreath {
    /**
     * A primitive float, so it reads 0.0 until set and can never be null.
     */
    private float breath;
    private String startTime, endTime, checkDate;


    private Integer userIndexMeasuredDataId;


    /**
     * Defaults to false and is exposed as property allowDelete through
     * getAllowDelete/setAllowDelete.
     */
    private Boolean isAllowDelete = false;

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public void setBreath(float breath) {
        this.breath = breath;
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

    public float getBreath() {
        return breath;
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
