/*
 * Plain data holder for one sleep record, with deep, light and overall sleep totals, start and end
 * times in both string and long form, a record id and a delete flag.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchSleep {
    /**
     * This boxed flag starts as false, so a fresh instance reports false. After
     * setAllowDelete(null), getAllowDelete returns null, and unboxing that into a boolean throws
     * NullPointerException.
     */
    private Boolean isAllowDelete=false;
    /**
     * The check times are primitive longs and default to 0 until set, unlike the string startTime
     * and endTime, which default to null.
     */
    private long checkEndTime;
    private long checkStartTime;
    /**
     * The three totals are stored independently, and nothing here checks that deep plus light
     * matches sleepTotal.
     */
    private float deepSleepTotal;
    private String endTime;
    private float lightSleepTotal;
    private float sleepTotal;
    private String startTime;
    /**
     * Boxed, so an id that was never set stays null rather than 0.
     */
    private Integer userIndexMeasuredDataId;

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public long getCheckEndTime() {
        return checkEndTime;
    }

    public long getCheckStartTime() {
        return checkStartTime;
    }

    public float getDeepSleepTotal() {
        return deepSleepTotal;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getLightSleepTotal() {
        return lightSleepTotal;
    }

    public float getSleepTotal() {
        return sleepTotal;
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

    public void setDeepSleepTotal(float deepSleepTotal) {
        this.deepSleepTotal = deepSleepTotal;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLightSleepTotal(float lightSleepTotal) {
        this.lightSleepTotal = lightSleepTotal;
    }

    public void setSleepTotal(float sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }
}
