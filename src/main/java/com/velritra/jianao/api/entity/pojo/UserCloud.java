/*
 * Serializable bean giving one index's cloud storage time as display text. The int indexId reads 0
 * when unset.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * Cloud storage time left for one index.
 */
public class UserCloud implements Serializable {
    private int indexId;
    private String indexName;
    /**
     * Both time values are strings as received. This class does no arithmetic with them, so
     * working out remaining against total requires parsing them first.
     */
    private String time;
    private String totalTime;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

}
