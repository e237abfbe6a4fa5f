/*
 * Serializable bean for one product with five string fields. Nothing is parsed or validated here.
 */
package com.velritra.jianao.api.entity.pojo;

import java.io.Serializable;

/**
 * A cloud-storage product; productPrice is a decimal number as text.
 */
public class Product implements Serializable {
    private String productId;
    private String productName;
    /**
     * Kept as text with no parsing here, so a value such as "9.90" keeps its trailing zero for
     * display. A caller must convert it before any arithmetic.
     */
    private String productPrice;
    private String description;
    /**
     * Display text for the unit of the storage period, stored as given; this class has no numeric
     * period.
     */
    private String storageCycleTimeUnitName;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStorageCycleTimeUnitName() {
        return storageCycleTimeUnitName;
    }

    public void setStorageCycleTimeUnitName(String storageCycleTimeUnitName) {
        this.storageCycleTimeUnitName = storageCycleTimeUnitName;
    }

}
