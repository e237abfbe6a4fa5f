/*
 * Pairs an error code with a list of T31ReportItem entries stored as realtimeData. Both fields
 * start null and are reached only through plain getters and setters.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.newPojo.T31ReportItem;

import java.util.List;

public class FollowDeviceRealtimeResp {
    private Integer errCode;

    private List<T31ReportItem> realtimeData;

    public Integer getErrCode() {
        return errCode;
    }

    public List<T31ReportItem> getRealtimeData() {
        return realtimeData;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setRealtimeData(List<T31ReportItem> realtimeData) {
        this.realtimeData = realtimeData;
    }
}
