/*
 * Wraps an error code and a list of UserIndexMeasurementRecords in a plain mutable holder. Both
 * fields start null. getUserIndexMeasurementRecords returns the stored list itself, not a copy, so
 * a caller that changes the list changes this object too.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementRecords;

import java.util.List;

public class RecentRecordResp {
    private Integer errCode;

    private List<UserIndexMeasurementRecords> userIndexMeasurementRecords;

    public Integer getErrCode() {
        return errCode;
    }

    public List<UserIndexMeasurementRecords> getUserIndexMeasurementRecords() {
        return userIndexMeasurementRecords;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setUserIndexMeasurementRecords(List<UserIndexMeasurementRecords> userIndexMeasurementRecords) {
        this.userIndexMeasurementRecords = userIndexMeasurementRecords;
    }
}
