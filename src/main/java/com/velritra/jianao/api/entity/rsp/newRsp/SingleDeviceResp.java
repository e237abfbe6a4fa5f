/*
 * Holds one Device together with an error code through plain getters and setters; both stay null
 * until set and nothing is validated.
 */
package com.velritra.jianao.api.entity.rsp.newRsp;

import com.velritra.jianao.api.entity.pojo.Device;

public class SingleDeviceResp {
    private Device device;

    private Integer errCode;

    public Device getDevice() {
        return device;
    }

    public Integer getErrCode() {
        return errCode;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }
}
