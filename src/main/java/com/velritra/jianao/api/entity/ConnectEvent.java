package com.velritra.jianao.api.entity;

import com.velritra.jianao.app.VelritraApplication;

/**
 * Defaults: state 0, and mac the watch MAC a card stored on connecting (an empty string when none).
 */
public class ConnectEvent {
    public int state = 0;

    /**
     * 设备mac地址
     */
    public String mac = VelritraApplication.getInstance().getWatchMac();
}
