/*
 * Adds a payment status to the base response, kept as a nullable Integer.
 */
package com.velritra.jianao.api.entity.rsp;

public class PayResultResp extends BaseCodeResp {
    private Integer payStatus;

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }
}
