package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The history chart of the last 7 measurements: x labels and one JSON series per y entry.
 */
public class LineChartOfTheLast7Times implements Serializable {
    private List<String> xaxis;
    private List<String> yaxis;

    public List<String> getXaxis() {
        return xaxis;
    }

    public void setXaxis(List<String> xaxis) {
        this.xaxis = xaxis;
    }

    public List<String> getYaxis() {
        return yaxis;
    }

    public void setYaxis(List<String> yaxis) {
        this.yaxis = yaxis;
    }

}
