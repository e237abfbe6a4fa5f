/*
 * A plain class of public static int codes, one per data type, not a Java enum. The values are all
 * distinct and range from 2 to 35 with gaps. Serializable has no effect here, because every field
 * is static.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * Description: 上传record uid 对应 数据类型
 */

public class IndexEnum implements Serializable {
    public static int BUSHU = 32;
    public static int DENGSAN = 26;
    public static int JIANSHEN = 21;
    public static int JIANZOU = 22;
    public static int LANQIU = 25;
    public static int PAOBU = 15;
    public static int PINGPANGQIU = 19;
    public static int QIANSHUI = 33;
    public static int QIXING = 20;
    public static int SHENDU_SHUIMIAN = 35;
    public static int SHEN_HUXI = 12;
    public static int TIAOSHENG = 23;
    public static int TWJ = 8;
    public static int TWT = 2;
    public static int XINLV = 17;
    public static int XUEYA = 3;
    public static int XUEYANG = 5;
    public static int YOUYANG_HUXI = 14;
    public static int YOUYONG = 18;
    public static int YUMAOQIU = 34;
    public static int ZUQIU = 24;
}
