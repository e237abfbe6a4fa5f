/*
 * Adds one Device object to the base response under the name userDeviceDetail; UserDeviceResp
 * carries the same type under userDevice.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.Device;

public class UserDeviceDetailResp extends BaseCodeResp {
    private Device userDeviceDetail;

    public Device getUserDeviceDetail() {
        return userDeviceDetail;
    }

    public void setUserDeviceDetail(Device userDeviceDetail) {
        this.userDeviceDetail = userDeviceDetail;
    }
}
