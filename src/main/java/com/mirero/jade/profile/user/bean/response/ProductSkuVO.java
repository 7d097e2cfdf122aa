/*
 * Read-only holder with getters only; the two amounts stay strings as sent.
 */
package com.mirero.jade.profile.user.bean.response;

/**
 * One recharge option of the stored-value card (api/customer/product/sku/list): the amount paid,
 * the amount given on top and a description.
 */
public class ProductSkuVO {
    /**
     * Boxed, so an option without an id reads null.
     */
    private Long id;
    private String rechargeAmount;
    private String giftAmount;
    private String description;

    public Long getId() {
        return id;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public String getDescription() {
        return description;
    }
}
