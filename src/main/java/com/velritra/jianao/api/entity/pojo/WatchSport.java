/*
 * Holds one reading with two float values, bpm and calories, plus start and end times, a check
 * date, a measured-data id and a delete flag. It is not Serializable. Accessors copy values in and
 * out without checks.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchSport {


    private Integer userIndexMeasuredDataId;
    /**
     * Both are primitive floats, so each reads 0.0 until its setter runs and neither can be null.
     */
    private float bpm, calories;
    private String startTime, endTime, checkDate;

    /**
     * Starts as false; getAllowDelete/setAllowDelete expose it as property allowDelete.
     */
    private Boolean isAllowDelete = false;

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public void setBpm(float bpm) {
        this.bpm = bpm;
    }

    public void setCalories(float calories) {
        this.calories = calories;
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

    public float getBpm() {
        return bpm;
    }

    public float getCalories() {
        return calories;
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
