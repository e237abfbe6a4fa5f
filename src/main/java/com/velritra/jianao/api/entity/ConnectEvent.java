package com.velritra.jianao.api.entity;

/**
 * Defaults: state 0, and mac an empty string rather than null.
 */
public class ConnectEvent {
    public int state = 0;

    /**
     * 设备mac地址
     */
    public String mac = "";
}
