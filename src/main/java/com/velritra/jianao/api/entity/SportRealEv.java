/*
 * Holds a sport command, -1 by default, and a device MAC.
 */
package com.velritra.jianao.api.entity;

public class SportRealEv {
    //运动指令
    public int realCmd = -1;
    //mac地址
    public String mac;
}
