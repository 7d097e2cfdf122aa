/*
 * Mutable response with a getter and setter per field and no checks or conversion.
 */
package com.mirero.jade.profile.user.bean.response;

/**
 * The customer's own account (api/trade/account/personal): balance as a decimal string, the bound phone, whether a
 * phone (1) and a payment password (1) are set, and whether a withdraw account is bound.
 */
public class PersonalAccountResponse {
    /**
     * The balance stays text as sent; this class never parses it.
     */
    private String balance;
    private String phone;
    /**
     * A primitive int, so a missing flag reads 0, the same as not bound; the same holds for
     * isSetPassword.
     */
    private int isBindPhone;
    private int isSetPassword;
    /**
     * A boolean rather than an int flag, so it is tested directly, and a missing value reads
     * false.
     */
    private boolean bindWithdraw;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public int getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(int isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public boolean isBindWithdraw() {
        return bindWithdraw;
    }

    public void setBindWithdraw(boolean bindWithdraw) {
        this.bindWithdraw = bindWithdraw;
    }
}
