/*
 * A plain class, not a Java enum, that holds device type labels as public static String constants.
 * It implements Serializable, but all of its fields are static, so none of them is part of any
 * serialized form.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * Description: 设备type枚举
 */

public class DeviceTypeEnum implements Serializable {
    public static String GENIAL_WATCH = "Genial watch";
    public static String GT_722C = "GT-722C";
    public static String GT_722C_V3_0 = "bluetooth BP";
    public static String GX_01 = "GX01";
    public static String IGENIAL = "iGenial";
    public static String T28 = "T28";
    public static String T28_V3_5 = "bluetooth DT";
    public static String T31 = "T31";
    public static String VENTILATOR = "Bluetooth-01";
}
