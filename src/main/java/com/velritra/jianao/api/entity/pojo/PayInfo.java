/*
 * Holds seven string values for one payment request in a serializable bean. None of them is
 * computed, checked or signed here, so they must reach the payment SDK exactly as received.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * The parameters the payment SDK takes for an order.
 */
public class PayInfo implements Serializable {
    private String appId;
    private String prepayId;
    private String partnerId;
    private String nonceStr;
    /**
     * Held as text, not as a number, so any leading digits or format are kept unchanged.
     */
    private String timeStamp;
    /**
     * Named pkg because package is a reserved word in Java and cannot be used as a field name.
     */
    private String pkg;
    /**
     * The signature is stored as received. Changing any other field after it is set would no
     * longer match it, so the values should be passed on as a set.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
