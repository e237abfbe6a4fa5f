/*
 * Holds one chart series as a serializable bean. The class only stores what its setters receive
 * and does no checking or conversion.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * One series of a history chart: its name, colour and values.
 */
public class ChartInfos implements Serializable {
    private String name;
    private String colorStr;
    /**
     * Typed Object[], so the values keep whatever types were set. getyAxis hands back the same
     * array, not a copy.
     */
    private Object[] yAxis;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColorStr() {
        return colorStr;
    }

    public void setColorStr(String colorStr) {
        this.colorStr = colorStr;
    }

    public Object[] getyAxis() {
        return yAxis;
    }

    public void setyAxis(Object[] yAxis) {
        this.yAxis = yAxis;
    }

}
