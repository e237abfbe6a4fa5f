/*
 * Wraps a single T31ReportRecord, stored as record, together with an error code; both are plain
 * mutable fields that stay null until their setters run.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.newPojo.T31ReportRecord;

public class T31ReportResp {
    private Integer errCode;

    private T31ReportRecord record;

    public Integer getErrCode() {
        return errCode;
    }

    public T31ReportRecord getRecord() {
        return record;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setRecord(T31ReportRecord record) {
        this.record = record;
    }
}
