/*
 * Adds a single Integer measurement id to the base response; it stays null until set.
 */
package com.velritra.jianao.api.entity.rsp;

public class UserMeasurementIdResp extends BaseCodeResp {
    private Integer userMeasurementId;

    public Integer getUserMeasurementId() {
        return userMeasurementId;
    }

    public void setUserMeasurementId(Integer userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }
}
