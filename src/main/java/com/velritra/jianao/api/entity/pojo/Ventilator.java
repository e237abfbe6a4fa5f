/*
 * Carries one ventilator session record through plain getters and setters: ahi as an int; average
 * leak, average pressure and breath as floats; therapy minutes; check date and start and end text;
 * a record id; and a delete flag.
 */
package com.velritra.jianao.api.entity.pojo;

/**
 * Description:呼吸机实体类
 */

public class Ventilator {
    public int getAhi() {
        return ahi;
    }

    /**
     * The accessors for isAllowDelete drop its "is" prefix. The flag starts false, but because it
     * is boxed, a null passed to the setter is stored and returned.
     */
    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public float getAvgLeak() {
        return avgLeak;
    }

    public float getAvgPressure() {
        return avgPressure;
    }

    public float getBreath() {
        return breath;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * The value is kept as whole minutes with no conversion, so 90 stays 90 rather than becoming
     * 1.5 hours.
     */
    public int getTherapyMinutes() {
        return therapyMinutes;
    }

    public Integer getUserIndexMeasuredDataId() {
        return userIndexMeasuredDataId;
    }

    public void setAhi(int ahi) {
        this.ahi = ahi;
    }

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public void setAvgLeak(float avgLeak) {
        this.avgLeak = avgLeak;
    }

    public void setAvgPressure(float avgPressure) {
        this.avgPressure = avgPressure;
    }

    public void setBreath(float breath) {
        this.breath = breath;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTherapyMinutes(int therapyMinutes) {
        this.therapyMinutes = therapyMinutes;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    /**
     * The numeric fields are primitives, so each reads 0 until set, and a missing value looks the
     * same as a real zero.
     */
    private float avgLeak;
    private float avgPressure;
    private float breath;
    private int ahi;
    /**
     * The check date and the start and end times are independent strings, and nothing here keeps
     * them consistent.
     */
    private String checkDate;
    private String endTime;
    private Boolean isAllowDelete = false;
    private String startTime;
    private int therapyMinutes;
    /**
     * The record id is the only boxed numeric field, so it alone reads null until it is set.
     */
    private Integer userIndexMeasuredDataId;
}
