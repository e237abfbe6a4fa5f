/*
 * Carries one blood-pressure reading through plain getters and setters: SBP, DBP and PULSE as
 * floats, the measurement window both as text and as long values, a record id and a delete flag.
 */
package com.velritra.jianao.api.entity.pojo;

/**
 * Description: 血压数据业务类
 */

public class BloodInfo {
    /**
     * The getter and setter for the delete flag drop the "is" prefix of the isAllowDelete field.
     * The field starts false, but because it is a Boolean the setter can store null, and this
     * getter then returns it.
     */
    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public long getCheckEndTime() {
        return checkEndTime;
    }

    public long getCheckStartTime() {
        return checkStartTime;
    }

    public float getDBP() {
        return DBP;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getPULSE() {
        return PULSE;
    }

    public float getSBP() {
        return SBP;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public void setCheckEndTime(long checkEndTime) {
        this.checkEndTime = checkEndTime;
    }

    public void setCheckStartTime(long checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public void setDBP(float DBP) {
        this.DBP = DBP;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPULSE(float PULSE) {
        this.PULSE = PULSE;
    }

    public void setSBP(float SBP) {
        this.SBP = SBP;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    /**
     * The three readings are primitive floats, so an unset reading comes back as 0.0 rather than
     * null.
     */
    private float DBP;
    private float PULSE;
    private float SBP;

    /**
     * checkEndTime结束时间
     */
    private long checkEndTime;

    /**
     * checkStartTime开始时间
     */
    private long checkStartTime;

    /**
     * The text times and the long checkStartTime and checkEndTime are separate fields, and nothing
     * here keeps the two forms in step.
     */
    private String endTime;
    private Boolean isAllowDelete = false;
    private String startTime;
    /**
     * A boxed Integer, so it stays null until the setter supplies an id.
     */
    private Integer userIndexMeasuredDataId;
}
