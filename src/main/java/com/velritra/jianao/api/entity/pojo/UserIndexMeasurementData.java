/*
 * Wraps the measurement data for one user index: the line chart of the last seven times and the
 * list of measurement records, each behind a getter and setter.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Description:用户index的测量数据
 * <p>
 */

public class UserIndexMeasurementData implements Serializable {
    public LineChartOfTheLast7Times getLineChartOfTheLast7Times() {
        return lineChartOfTheLast7Times;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it show up in this object. It
     * is null until it is set.
     */
    public List<UserIndexMeasurementRecords> getUserIndexMeasurementRecords() {
        return userIndexMeasurementRecords;
    }

    public void setLineChartOfTheLast7Times(LineChartOfTheLast7Times lineChartOfTheLast7Times) {
        this.lineChartOfTheLast7Times = lineChartOfTheLast7Times;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here too.
     */
    public void setUserIndexMeasurementRecords(List<UserIndexMeasurementRecords> userIndexMeasurementRecords) {
        this.userIndexMeasurementRecords = userIndexMeasurementRecords;
    }


    /**
     * 最近7次折线图
     */
    private LineChartOfTheLast7Times lineChartOfTheLast7Times;
    /**
     * 测量数据列表
     */
    private List<UserIndexMeasurementRecords> userIndexMeasurementRecords;
}
