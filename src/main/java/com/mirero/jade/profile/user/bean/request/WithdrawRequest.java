/*
 * Mutable request object for a withdrawal. It carries who starts it, the amount, the user and
 * device identifiers, an action source, an optional merchant shop ID and a login password, each
 * exposed through a plain getter and setter with no checks.
 */
package com.mirero.jade.profile.user.bean.request;

public class WithdrawRequest {
    /**
     * 提现发起方
     */
    private int accountRole;
    /**
     * 提现金额
     */
    private double balance;
    /**
     * 客户登录用户ID
     */
    private String currentUserId;
    /**
     * 提现发起的设备ID
     */
    private String deviceId;
    /**
     * 发起的动作来源
     */
    private String initiationID;
    /**
     * 发起方所属于的商家ID（商家提现时）
     */
    private String merchantShopId;
    /**
     * 提现发起方登录密码
     */
    private String password;

    /**
     * accountRole is a primitive int, so an unset request reports 0 rather than null; nothing
     * shown gives meaning to its values.
     */
    public int getAccountRole() {
        return accountRole;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    /**
     * balance defaults to 0.0 and is passed through as given; no sign or range check is made here.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInitiationID() {
        return initiationID;
    }

    public void setInitiationID(String initiationID) {
        this.initiationID = initiationID;
    }

    /**
     * Nothing here requires merchantShopId for any accountRole, so it stays null unless a caller
     * sets it.
     */
    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
