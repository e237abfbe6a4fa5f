/*
 * Groups four public static int codes; instances carry no state of their own.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

public class DeviceEnum implements Serializable {

    public static int XUEYA = 3;

    public static int XUEYANG = 5;

    public static int TWT = 2;

    public static int TWJ = 8;
}
