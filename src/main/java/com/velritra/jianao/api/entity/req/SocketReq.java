/*
 * Serializable bean for one socket message with four string fields and no logic. All values,
 * numbers included, travel as text, so a receiver must parse val and userMeasurementId before
 * using them as numbers.
 */
package com.velritra.jianao.api.entity.req;

import java.io.Serializable;

/**
 * A frame of the live T31 socket: one reading, or uniKey CHECK_END to end the check.
 */
public class SocketReq implements Serializable {
    private String type;
    private String uniKey;
    private String val;
    /**
     * A string, not a number; no conversion or check happens here.
     */
    private String userMeasurementId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUniKey() {
        return uniKey;
    }

    public void setUniKey(String uniKey) {
        this.uniKey = uniKey;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getUserMeasurementId() {
        return userMeasurementId;
    }

    public void setUserMeasurementId(String userMeasurementId) {
        this.userMeasurementId = userMeasurementId;
    }

}
