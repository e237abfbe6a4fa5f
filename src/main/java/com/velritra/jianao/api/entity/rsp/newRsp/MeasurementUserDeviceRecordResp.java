/*
 * Carries an error code and a list of UserIndex entries through plain getters and setters. It has
 * the same two fields as AllRecordResp, without the measurement data object.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.UserIndex;

import java.util.List;

public class MeasurementUserDeviceRecordResp {
    private Integer errCode;

    private List<UserIndex> userIndexList;

    public Integer getErrCode() {
        return errCode;
    }

    public List<UserIndex> getUserIndexList() {
        return userIndexList;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setUserIndexList(List<UserIndex> userIndexList) {
        this.userIndexList = userIndexList;
    }
}
