/*
 * Enumerates the sport modes, each tying a numeric cmd code to a display name, an empty unit, a
 * mipmap icon resource and a string key. values() and ordinal() follow declaration order, which
 * differs from cmd order: SPORT_PPQ with cmd 12 sits fourth, ahead of SPORT_JS with cmd 4. No
 * lookup by cmd is provided, so callers must scan values() themselves.
 */
package com.velritra.jianao.api.entity.pojo;

import com.velritra.jianao.R;

public enum WatchSportEnum {
    /**
     * Codes 5, 13 and 22 have no constant. Several entries share one icon, such as the three
     * running modes, so the icon alone cannot tell them apart.
     */
    SPORT_PB(1, "跑步", "", R.mipmap.ic_paobu_176, "SPORT_PB"),
    SPORT_YY(2, "游泳", "", R.mipmap.ic_youyong_176, "SPORT_YY"),
    SPORT_QX(3, "骑行", "", R.mipmap.ic_qixing_176, "SPORT_QX"),
    SPORT_PPQ(12, "乒乓球", "", R.mipmap.ic_ppq_176, "SPORT_PPQ"),
    SPORT_JS(4, "健身", "", R.mipmap.ic_jianshen_176, "SPORT_JS"),
    SPORT_JZ(8, "健走", "", R.mipmap.ic_jianzou_176, "SPORT_JZ"),
    SPORT_YMQ(9, "羽毛球", "", R.mipmap.ic_yumaoqiu_176, "SPORT_YMQ"),
    SPORT_TS(6, "跳绳", "", R.mipmap.ic_tiaosheng_176, "SPORT_TS"),
    SPORT_ZQ(10, "足球", "", R.mipmap.ic_zuqiu_176, "SPORT_ZQ"),
    SPORT_LQ(7, "篮球", "", R.mipmap.ic_lanqiu_176, "SPORT_LQ"),
    SPORT_DS(11, "登山", "", R.mipmap.ic_dengshan_176, "SPORT_DS"),
    SPORT_SNPB(14, "室内跑步", "", R.mipmap.ic_paobu_176, "SPORT_SNPB"),
    SPORT_HWPB(15, "户外跑步", "", R.mipmap.ic_paobu_176, "SPORT_HWPB"),
    SPORT_HWBX(16, "户外步行", "", R.mipmap.ic_zoulu_2, "SPORT_HWBX"),
    SPORT_SNBX(17, "室内步行", "", R.mipmap.ic_zoulu_2, "SPORT_SNBX"),
    SPORT_ZP(18, "走跑模式", "", R.mipmap.ic_zoulu_2, "SPORT_ZP"),
    SPORT_SNQX(19, "室内骑行", "", R.mipmap.ic_qixing_176, "SPORT_SNQX"),
    SPORT_TBJ(20, "踏步机", "", R.mipmap.ic_tabuji_176, "SPORT_TBJ"),
    SPORT_HCJ(21, "划船机", "", R.mipmap.ic_huachuanji_176, "SPORT_HCJ"),
    SPORT_YWQZ(23, "仰卧起坐", "", R.mipmap.ic_yangwoqizuo_176, "SPORT_YWQZ"),
    SPORT_TYYD(24, "跳跃运动", "", R.mipmap.ic_tiaoyueyundong_176, "SPORT_TYYD"),
    SPORT_ZLXL(25, "重量训练", "", R.mipmap.ic_zhongliang_176, "SPORT_ZLXL"),
    SPORT_YJ(26, "瑜伽", "", R.mipmap.ic_yujia_176, "SPORT_YJ");

    /**
     * cmd is the numeric code that getCmd returns, and it is unique across the constants shown.
     */
    private int cmd;
    private String name;
    private String unit;
    private int icon;
    /**
     * Each key repeats the constant's own name, matching what name() returns.
     */
    private String key;

    /**
     * iconResId is stored in the icon field and returned by getIcon.
     */
    WatchSportEnum(int cmd, String name, String unit, int iconResId, String key) {
        this.cmd = cmd;
        this.name = name;
        this.unit = unit;
        this.icon = iconResId;
        this.key = key;
    }

    public int getCmd() {
        return cmd;
    }

    public int getIcon() {
        return icon;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }
}
