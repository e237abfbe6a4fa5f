/*
 * Carries an error code and two strings, psCode and qrCode, each with a plain getter and setter.
 * Nothing is parsed or checked here, so either string may be null or empty.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

public class ShareCodeResp {
    private Integer errCode;

    private String psCode;
    private String qrCode;

    public Integer getErrCode() {
        return errCode;
    }

    public String getPsCode() {
        return psCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    public void setPsCode(String psCode) {
        this.psCode = psCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
