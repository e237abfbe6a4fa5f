/*
 * Adds a list of UserMeasurement entries to the base response. The getter returns the same list
 * reference the setter stored.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserMeasurement;

import java.util.List;

public class UserMeasurementResp extends BaseCodeResp {
    private List<UserMeasurement> userMeasurements;

    public List<UserMeasurement> getUserMeasurements() {
        return userMeasurements;
    }

    public void setUserMeasurements(List<UserMeasurement> userMeasurements) {
        this.userMeasurements = userMeasurements;
    }
}
