/*
 * Adds the list of bound devices to BaseCodeResp's fields. The list is returned as stored, and it
 * is null until set.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.Device;
import java.util.List;

/**
 * A user's bound devices.
 */
public class DeviceResp extends BaseCodeResp {
    private List<Device> userDevices;

    public List<Device> getUserDevices() {
        return userDevices;
    }

    public void setUserDevices(List<Device> userDevices) {
        this.userDevices = userDevices;
    }

}
