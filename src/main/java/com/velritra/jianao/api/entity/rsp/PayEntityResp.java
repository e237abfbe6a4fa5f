/*
 * Adds a list of PayEntity items to the base response under the name payChannelEntities. The list
 * is returned as stored, without making a copy.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.PayEntity;

import java.util.List;

public class PayEntityResp extends BaseCodeResp {
    private List<PayEntity> payChannelEntities;

    public List<PayEntity> getPayChannelEntities() {
        return payChannelEntities;
    }

    public void setPayChannelEntities(List<PayEntity> payChannelEntities) {
        this.payChannelEntities = payChannelEntities;
    }
}
