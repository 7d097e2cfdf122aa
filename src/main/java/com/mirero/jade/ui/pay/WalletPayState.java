/*
 * Holds the result of a wallet-payment eligibility check: whether payment may proceed, which
 * condition failed, a message for the user and, for low balance, both amounts as strings. Each
 * factory method builds one outcome, and the setters can change any field afterwards.
 */
package com.mirero.jade.ui.pay;

/**
 * 钱包支付状态 - 统一的支付条件检查结果
 */
public class WalletPayState {
    
    /**
     * The three condition flags explain why canPay is false, but each failure factory sets only
     * its own flag and leaves the rest at the default false.
     */
    private boolean canPay;              // 是否可以使用钱包支付
    private String errorMessage;         // 错误消息
    private boolean shopSupported;       // 店铺是否支持
    private boolean balanceSufficient;   // 余额是否充足
    private boolean passwordSet;         // 密码是否已设置
    /**
     * balance and orderAmount are set only by balanceInsufficient; every other factory leaves them
     * null.
     */
    private String balance;              // 钱包余额
    private String orderAmount;          // 订单金额
    
    // 静态方法：创建成功状态
    public static WalletPayState success() {
        // The only factory that sets all three condition flags to true; errorMessage stays null.
        WalletPayState state = new WalletPayState();
        state.canPay = true;
        state.shopSupported = true;
        state.balanceSufficient = true;
        state.passwordSet = true;
        return state;
    }
    
    // 静态方法：创建错误状态
    public static WalletPayState error(String errorMessage) {
        WalletPayState state = new WalletPayState();
        state.canPay = false;
        // Every condition flag keeps its default false here, so isShopSupported,
        // isBalanceSufficient and isPasswordSet all return false even though none of them was
        // checked.
        state.errorMessage = errorMessage;
        return state;
    }
    
    // 静态方法：创建店铺不支持状态
    public static WalletPayState shopNotSupported() {
        WalletPayState state = new WalletPayState();
        state.canPay = false;
        // balanceSufficient and passwordSet also stay false, so read only the flag that matches
        // the factory.
        state.shopSupported = false;
        state.errorMessage = "该店铺暂不支持储值卡支付";
        return state;
    }
    
    // 静态方法：创建余额不足状态
    public static WalletPayState balanceInsufficient(String balance, String orderAmount) {
        WalletPayState state = new WalletPayState();
        state.canPay = false;
        // Both amounts are kept as given, without parsing, so the message can show them.
        state.balanceSufficient = false;
        state.balance = balance;
        state.orderAmount = orderAmount;
        state.errorMessage = "储值卡余额不足";
        return state;
    }
    
    // 静态方法：创建密码未设置状态
    public static WalletPayState passwordNotSet() {
        WalletPayState state = new WalletPayState();
        state.canPay = false;
        // shopSupported and balanceSufficient also stay false here.
        state.passwordSet = false;
        state.errorMessage = "使用储值卡支付需要先设置支付密码";
        return state;
    }
    
    // Getter 和 Setter 方法
    public boolean canPay() {
        return canPay;
    }

    public void setCanPay(boolean canPay) {
        this.canPay = canPay;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isShopSupported() {
        return shopSupported;
    }

    public void setShopSupported(boolean shopSupported) {
        this.shopSupported = shopSupported;
    }

    public boolean isBalanceSufficient() {
        return balanceSufficient;
    }

    public void setBalanceSufficient(boolean balanceSufficient) {
        this.balanceSufficient = balanceSufficient;
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    public void setPasswordSet(boolean passwordSet) {
        this.passwordSet = passwordSet;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    @Override
    public String toString() {
        // Null strings show as the text null inside the quotes.
        return "WalletPayState{" +
                "canPay=" + canPay +
                ", errorMessage='" + errorMessage + '\'' +
                ", shopSupported=" + shopSupported +
                ", balanceSufficient=" + balanceSufficient +
                ", passwordSet=" + passwordSet +
                ", balance='" + balance + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                '}';
    }
}
