/*
 * Combines two payloads on top of the base response: one UserIndexMeasurementData object and a
 * list of UserIndex entries. The two are set independently, so one can be null while the other
 * holds data.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.UserIndex;
import com.velritra.jianao.api.entity.pojo.UserIndexMeasurementData;

import java.util.List;

public class TargetCardResp extends BaseCodeResp {
    private UserIndexMeasurementData userIndexMeasurementData;
    private List<UserIndex> userIndices;

    public UserIndexMeasurementData getUserIndexMeasurementData() {
        return userIndexMeasurementData;
    }

    public List<UserIndex> getUserIndices() {
        return userIndices;
    }

    public void setUserIndexMeasurementData(UserIndexMeasurementData userIndexMeasurementData) {
        this.userIndexMeasurementData = userIndexMeasurementData;
    }

    public void setUserIndices(List<UserIndex> userIndices) {
        this.userIndices = userIndices;
    }
}
