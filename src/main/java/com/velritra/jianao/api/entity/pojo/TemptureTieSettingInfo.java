/*
 * Holds nine boxed settings behind plain getters and setters, each starting at a default: dwsz
 * 34.0, gwsz 38.0, wdbc 0.0 and every other field 0.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * Description:体温贴设置数据
 */

public class TemptureTieSettingInfo implements Serializable {
    public Integer getDwsc() {
        return dwsc;
    }

    public Float getDwsz() {
        return dwsz;
    }

    public Integer getGwsc() {
        return gwsc;
    }

    public Float getGwsz() {
        return gwsz;
    }

    public Integer getIsOpenRemind() {
        return isOpenRemind;
    }

    public Integer getIsOpenWdbc() {
        return isOpenWdbc;
    }

    public Integer getMode() {
        return mode;
    }

    public Integer getUnit() {
        return unit;
    }

    public Float getWdbc() {
        return wdbc;
    }

    /**
     * No setter checks its input: null or out-of-range values are stored as given and returned by
     * the getters.
     */
    public void setDwsc(Integer dwsc) {
        this.dwsc = dwsc;
    }

    public void setDwsz(Float dwsz) {
        this.dwsz = dwsz;
    }

    public void setGwsc(Integer gwsc) {
        this.gwsc = gwsc;
    }

    public void setGwsz(Float gwsz) {
        this.gwsz = gwsz;
    }

    public void setIsOpenRemind(Integer isOpenRemind) {
        this.isOpenRemind = isOpenRemind;
    }

    public void setIsOpenWdbc(Integer isOpenWdbc) {
        this.isOpenWdbc = isOpenWdbc;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setUnit(Integer unit) {
        this.unit = unit;
    }

    public void setWdbc(Float wdbc) {
        this.wdbc = wdbc;
    }

    /**
     * gwsz and dwsz start at the same 38.0 and 34.0 as in TemptureJiSettingInfo. No code here
     * keeps them ordered or ties them to gwsc and dwsc.
     */
    private Integer dwsc = 0;
    private Float dwsz = 34.0F;
    private Integer gwsc = 0;
    private Float gwsz = 38.0F;
    private Integer isOpenRemind = 0;
    private Integer isOpenWdbc = 0;
    private Integer mode = 0;
    private Integer unit = 0;
    /**
     * wdbc and isOpenWdbc are separate fields. Setting one does not change the other, so callers
     * must keep them consistent.
     */
    private Float wdbc = 0.0F;
}
