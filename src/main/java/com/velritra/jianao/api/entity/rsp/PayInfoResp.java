/*
 * Pairs a PayInfo object with an order number string on top of the base response, and each one is
 * set and read through its own accessor.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.PayInfo;

public class PayInfoResp extends BaseCodeResp {
    private PayInfo payInfo;
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }
}
