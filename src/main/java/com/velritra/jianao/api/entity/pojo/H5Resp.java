/*
 * Holds three strings in a serializable bean, all null until set. Nothing here checks that key
 * names an existing ApiConfig field or that value is a well-formed URL.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * An H5 page link: key (ApiConfig field name), URL and display name.
 */
public class H5Resp implements Serializable {
    private String key;
    private String value;
    private String name;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
