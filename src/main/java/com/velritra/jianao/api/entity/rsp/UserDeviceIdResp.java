/*
 * Adds a device id to the base response, kept as a String rather than a number.
 */
package com.velritra.jianao.api.entity.rsp;

public class UserDeviceIdResp extends BaseCodeResp {
    private String userDeviceId;

    public String getUserDeviceId() {
        return userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId;
    }
}
