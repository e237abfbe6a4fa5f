/*
 * Adds a single Device object, named userDevice, to the base error-code response.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.Device;

public class UserDeviceResp extends BaseCodeResp {
    private Device userDevice;

    public Device getUserDevice() {
        return userDevice;
    }

    public void setUserDevice(Device userDevice) {
        this.userDevice = userDevice;
    }
}
