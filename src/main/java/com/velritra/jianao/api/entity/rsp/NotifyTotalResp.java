/*
 * Extends BaseCodeResp with one primitive int count, which reads 0 when never set.
 */
package com.velritra.jianao.api.entity.rsp;

/**
 * The count of unread notifications.
 */
public class NotifyTotalResp extends BaseCodeResp {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
