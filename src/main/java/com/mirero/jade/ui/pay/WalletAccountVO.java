/*
 * Holds the balance from the wallet balance response as a BigDecimal, read and written only
 * through a plain getter and setter.
 */
package com.mirero.jade.ui.pay;

import java.math.BigDecimal;

/**
 * Stored-value card account (api/customer/wallet/balance).
 */
public class WalletAccountVO {
    private BigDecimal walletBalance;

    public BigDecimal getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(BigDecimal walletBalance) {
        this.walletBalance = walletBalance;
    }
}
