/*
 * Holds one reading with a float oxygen value, start and end times, a check date, a measured-data
 * id and a delete flag. It is not Serializable, and each accessor reads or writes its field
 * unchanged.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchOxygen {
    /**
     * Primitive float: 0.0 until setOxygen runs, never null, and stored without a range check.
     */
    private float oxygen;
    private String startTime, endTime;

    private String checkDate;
    private Integer userIndexMeasuredDataId;

    /**
     * False by default; the accessor names make the bean property allowDelete.
     */
    private Boolean isAllowDelete = false;

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public void setOxygen(float oxygen) {
        this.oxygen = oxygen;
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

    public float getOxygen() {
        return oxygen;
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
