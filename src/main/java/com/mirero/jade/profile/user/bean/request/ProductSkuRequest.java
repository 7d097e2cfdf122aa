/*
 * Immutable one-field body; the product id is fixed by the constructor and has no getter.
 */
package com.mirero.jade.profile.user.bean.request;

/**
 * Body of api/customer/product/sku/list: the product whose SKUs (recharge amounts) are listed.
 */
public class ProductSkuRequest {
    private final String productId;

    public ProductSkuRequest(String productId) {
        this.productId = productId;
    }
}
