/*
 * Carries one blood-oxygen reading through plain getters and setters: spo, pr and pi as floats,
 * the measurement window as both text and long values, a record id and a delete flag.
 */
package com.velritra.jianao.api.entity.pojo;

/**
 * Description: 血氧业务数据类
 */

public class BloodOxygenInfo {
    /**
     * The accessors for isAllowDelete drop its "is" prefix. The flag starts false, but a null
     * passed to the setter is stored and then returned here.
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

    public String getEndTime() {
        return endTime;
    }

    public float getPi() {
        return pi;
    }

    public float getPr() {
        return pr;
    }

    public float getSpo() {
        return spo;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPi(float pi) {
        this.pi = pi;
    }

    public void setPr(float pr) {
        this.pr = pr;
    }

    public void setSpo(float spo) {
        this.spo = spo;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    /**
     * checkEndTime结束时间
     */
    private long checkEndTime;
    /**
     * checkStartTime开始时间
     */
    private long checkStartTime;


    /**
     * The text start and end times are set separately from the long check times, so nothing here
     * keeps them matching.
     */
    private String endTime;
    private Boolean isAllowDelete = false;
    /**
     * The primitive floats pi, pr and spo read 0.0 until they are set, so an unset value cannot be
     * told apart from a real zero.
     */
    private float pi;
    private float pr;
    private float spo;
    private String startTime;
    /**
     * The record id is boxed and stays null until it is set.
     */
    private Integer userIndexMeasuredDataId;
}
