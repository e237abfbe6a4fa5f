/*
 * Adds a list of PurchaseRecord items to the base response, held in a field named purchaseOrders
 * and returned as stored.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.PurchaseRecord;

import java.util.List;

public class PurchaseRecordResp extends BaseCodeResp {
    private List<PurchaseRecord> purchaseOrders;

    public List<PurchaseRecord> getPurchaseOrders() {
        return purchaseOrders;
    }

    public void setPurchaseOrders(List<PurchaseRecord> purchaseOrders) {
        this.purchaseOrders = purchaseOrders;
    }
}
