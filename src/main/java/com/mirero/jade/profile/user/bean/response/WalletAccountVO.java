/*
 * Read-only holder of one balance, which is null when the answer lacks it.
 */
package com.mirero.jade.profile.user.bean.response;

import java.math.BigDecimal;

/**
 * The stored-value card wallet (api/customer/wallet/balance).
 */
public class WalletAccountVO {
    private BigDecimal walletBalance;

    public BigDecimal getWalletBalance() {
        return walletBalance;
    }
}
