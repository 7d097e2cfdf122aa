/*
 * Immutable page request; the constructor does no check on the sign or range of either number.
 */
package com.mirero.jade.profile.user.bean.request;

/**
 * Body of api/customer/wallet/payLog/list: the page of the wallet history to fetch.
 */
public class WalletPayLogPageRequest {
    private final int pageNum;
    private final int pageSize;

    public WalletPayLogPageRequest(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
