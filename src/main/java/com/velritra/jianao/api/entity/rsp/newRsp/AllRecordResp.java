/*
 * Bundles an error code, a list of UserIndex entries and a single UserIndexMeasurementData value
 * into one mutable holder. Each field is reached through its own getter and setter pair, and no
 * field is set at construction, so every getter returns null until its setter has run.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementData;

import java.util.List;

public class AllRecordResp {
    private Integer errCode;

    private List<UserIndex> userIndexList;

    private UserIndexMeasurementData userIndexMeasurementData;

    public Integer getErrCode() {
        return errCode;
    }

    public List<UserIndex> getUserIndexList() {
        return userIndexList;
    }

    public UserIndexMeasurementData getUserIndexMeasurementData() {
        return userIndexMeasurementData;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setUserIndexList(List<UserIndex> userIndexList) {
        this.userIndexList = userIndexList;
    }

    public void setUserIndexMeasurementData(UserIndexMeasurementData userIndexMeasurementData) {
        this.userIndexMeasurementData = userIndexMeasurementData;
    }
}
