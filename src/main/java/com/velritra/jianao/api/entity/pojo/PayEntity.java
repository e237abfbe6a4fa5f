/*
 * Serializable pair of a channel code and its display name. Nothing here limits payChannelId to
 * the two codes in the class comment.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * A payment channel (WXPAY_APP, ALIPAY_APP).
 */
public class PayEntity implements Serializable {
    private String payChannelId;
    private String payChannelName;

    public String getPayChannelId() {
        return payChannelId;
    }

    public void setPayChannelId(String payChannelId) {
        this.payChannelId = payChannelId;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

}
