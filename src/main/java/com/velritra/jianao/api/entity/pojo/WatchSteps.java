/*
 * Holds one reading with three floats (steps, calories, distance), start and end times, a
 * measured-data id and a delete flag. Unlike the other Watch holders in this package, it has no
 * checkDate field. It is not Serializable.
 */
package com.velritra.jianao.api.entity.pojo;

public class WatchSteps {
    /**
     * Step count is held as a float, not an integer type, so fractional values pass through
     * unchanged; it reads 0.0 until set.
     */
    private float steps;
    private float calories;
    private float distance;
    private String startTime, endTime;
    private Integer userIndexMeasuredDataId;

    /**
     * False by default; the accessor pair makes the bean property allowDelete.
     */
    private Boolean isAllowDelete = false;

    public void setAllowDelete(Boolean allowDelete) {
        isAllowDelete = allowDelete;
    }

    public Boolean getAllowDelete() {
        return isAllowDelete;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSteps(float steps) {
        this.steps = steps;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public float getCalories() {
        return calories;
    }

    public float getDistance() {
        return distance;
    }

    public float getSteps() {
        return steps;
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
