/*
 * Holds one purchase order as nine String fields with getters and setters. No value is parsed or
 * checked, so the cost, cycle and expiry time keep whatever text form they were given.
 */
package com.velritra.jianao.api.entity.pojo;

/**
 * Description:购买记录的实体类
 */

public class PurchaseRecord {

    /**
     * 购买的内容
     */
    private String  orderBuycontent;
    /**
     * 购买的周期
     */
    private String orderBuycycle;
    /**
     * 失效时间
     */
    private String orderLowtime;
    /**
     * 设备名字
     */
    private String orderName;
    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 花费
     */
    private String orderPaycost;
    /**
     * 设备序列号
     */
    private String orderPayodd;
    /**
     * 支付方式
     */
    private String orderPayway;
    /**
     * 购买手机号
     */
    private String orderPhone;

    /**
     * Each getter returns the stored reference unchanged, so a field that was never set reads as
     * null rather than as an empty string.
     */
    public String getOrderBuycontent() {
        return orderBuycontent;
    }

    public String getOrderBuycycle() {
        return orderBuycycle;
    }

    /**
     * The expiry time is kept as text, so any comparison by date needs parsing by the caller.
     */
    public String getOrderLowtime() {
        return orderLowtime;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * The cost also comes back as text. Callers that add or compare costs must parse it first, and
     * a non-numeric value will fail at that point, not here.
     */
    public String getOrderPaycost() {
        return orderPaycost;
    }

    /**
     * Despite its name, this field holds the device serial number, as its own comment states.
     */
    public String getOrderPayodd() {
        return orderPayodd;
    }

    public String getOrderPayway() {
        return orderPayway;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    /**
     * The setters store values exactly as given, with no trimming or validation, and null is
     * accepted for every field.
     */
    public void setOrderBuycontent(String orderBuycontent) {
        this.orderBuycontent = orderBuycontent;
    }

    public void setOrderBuycycle(String orderBuycycle) {
        this.orderBuycycle = orderBuycycle;
    }

    public void setOrderLowtime(String orderLowtime) {
        this.orderLowtime = orderLowtime;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPaycost(String orderPaycost) {
        this.orderPaycost = orderPaycost;
    }

    public void setOrderPayodd(String orderPayodd) {
        this.orderPayodd = orderPayodd;
    }

    public void setOrderPayway(String orderPayway) {
        this.orderPayway = orderPayway;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }
}
