/*
 * Pairs an error code with a single UserMeasurementInfo held in detailVo. Both are plain mutable
 * fields reached through getters and setters, and both start out null.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.newPojo.UserMeasurementInfo;

/**
 * 获取记录详情
 */
public class UserMeasurementInfoResp {
    private UserMeasurementInfo detailVo;

    private Integer errCode;

    public UserMeasurementInfo getDetailVo() {
        return detailVo;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public void setDetailVo(UserMeasurementInfo detailVo) {
        this.detailVo = detailVo;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }
}
