/*
 * Holds one reading with a float temp value, start and end times, a measured-data id and a delete
 * flag. Like WatchSteps, it has no checkDate. It is not Serializable.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchTempture {

    /**
     * Primitive float: 0.0 until setTemp runs, never null.
     */
    private float temp;
    private String startTime, endTime;
    private Integer userIndexMeasuredDataId;

    /**
     * Defaults to false; exposed as property allowDelete.
     */
    private Boolean isAllowDelete = false;

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }


    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public float getTemp() {
        return temp;
    }


    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }
}
