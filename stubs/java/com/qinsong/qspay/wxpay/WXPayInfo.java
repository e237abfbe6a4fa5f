// Stands in for qinsong qspay (not served): billing stand-in that answers unpaid.
package com.qinsong.qspay.wxpay;

/**
 * Stand-in for the qinsong qspay billing library (not served): the signed order a WeChat Pay
 * request carries.
 */
public class WXPayInfo {
    public String appId;
    public String prepayId;
    public String partnerId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
