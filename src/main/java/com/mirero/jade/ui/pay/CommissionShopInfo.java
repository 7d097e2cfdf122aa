/*
 * Carries a single shop id, exposed read-only through getShopId.
 */
package com.mirero.jade.ui.pay;

/**
 * A shop that accepts the stored-value card (api/customer/commissionShopInfos).
 */
public class CommissionShopInfo {
    private long shopId;

    public long getShopId() {
        return shopId;
    }
}
