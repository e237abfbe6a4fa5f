/*
 * Serializable bean with one int identifier and two strings. indexId is a primitive int, so a
 * missing id reads as 0 rather than null. The name and icon URL stay null until set.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * A measurement index (target) a card can be made for.
 */
public class Index implements Serializable {
    private int indexId;
    private String indexName;
    private String iconUrl;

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

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

}
