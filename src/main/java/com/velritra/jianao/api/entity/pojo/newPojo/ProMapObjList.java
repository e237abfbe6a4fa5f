/*
 * Groups a list of NewDevice entries under one product type name, for Gson-based parsing.
 */
package com.velritra.jianao.api.entity.pojo.newPojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProMapObjList {
    /**
     * Gson reads and writes this list under the JSON key "data", so renaming the Java field does
     * not change the mapping.
     */
    @SerializedName("data")
    private List<NewDevice> devices;
    private String productTypeName;

    public List<NewDevice> getDevices() {
        return devices;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setDevices(List<NewDevice> devices) {
        this.devices = devices;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }
}
