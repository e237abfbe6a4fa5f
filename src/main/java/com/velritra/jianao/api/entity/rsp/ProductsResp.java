/*
 * Extends BaseCodeResp with the product list. The list is returned as stored and is null until
 * set.
 */
package com.velritra.jianao.api.entity.rsp;

import com.velritra.jianao.api.entity.pojo.Product;
import java.util.List;

/**
 * The products on sale.
 */
public class ProductsResp extends BaseCodeResp {
    private List<Product> products;

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

}
