/*
 * Carries one heart-rate record from a watch through plain getters and setters: a float heart
 * value, the check date, start and end times as text, a record id and a delete flag.
 */
package com.velritra.jianao.api.entity.pojo;

/**
 * Description:手表心率实体类
 */

public class WatchHeart {

    /**
     * Returns the boxed isAllowDelete flag. It starts false, but returns null if the setter was
     * given null.
     */
    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public float getHeart() {
        return heart;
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

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHeart(float heart) {
        this.heart = heart;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserIndexMeasuredDataId(Integer userIndexMeasuredDataId) {
        this.userIndexMeasuredDataId = userIndexMeasuredDataId;
    }

    private String checkDate;
    private String endTime;
    //判断是否可以删除这条数据的标记
    private Boolean isAllowDelete = false;
    /**
     * A primitive float, so it reads 0.0 until setHeart is called.
     */
    private float heart;
    private String startTime;
    /**
     * A boxed Integer that stays null until the setter supplies an id.
     */
    private Integer userIndexMeasuredDataId;
}
