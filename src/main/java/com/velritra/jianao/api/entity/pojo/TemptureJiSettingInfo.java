/*
 * Holds thermometer settings as boxed fields that start at fixed defaults: unit 0, gwsz 38.0, dwsz
 * 34.0 and isOpenRemind 0.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * Description:体温计设置数据
 */

public class TemptureJiSettingInfo implements Serializable {
    public Float getDwsz() {
        return dwsz;
    }

    public Float getGwsz() {
        return gwsz;
    }

    public Integer getIsOpenRemind() {
        return isOpenRemind;
    }

    public Integer getUnit() {
        return unit;
    }

    /**
     * The setters take boxed values and store null as given, which replaces the default, and the
     * matching getter then returns null.
     */
    public void setDwsz(Float dwsz) {
        this.dwsz = dwsz;
    }

    public void setGwsz(Float gwsz) {
        this.gwsz = gwsz;
    }

    public void setIsOpenRemind(Integer isOpenRemind) {
        this.isOpenRemind = isOpenRemind;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    private Integer unit = 0;
    private Float gwsz = 38.0F;
    private Float dwsz = 34.0F;
    private Integer isOpenRemind = 0;

}
