/*
 * Maps an int order type to a constant that carries a display name and a source tag. fromType
 * scans values() in declaration order and falls back to NORMAL for an unknown code, and
 * getSource(int) goes through that lookup.
 */
package com.mirero.jade.ui.pay;

/**
 * 订单类型枚举
 * 统一管理订单类型的判断逻辑
 */
public enum OrderType {
    NORMAL(0, "普通订单", ""),
    MEMBER_UPGRADE(1, "会员充值", "online"),
    WALLET_RECHARGE(2, "储值卡充值", "recharge");

    private final int type;
    private final String name;
    private final String source;

    OrderType(int type, String name, String source) {
        this.type = type;
        this.name = name;
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    /**
     * 根据类型值获取订单类型
     */
    public static OrderType fromType(int type) {
        for (OrderType orderType : values()) {
            if (orderType.type == type) {
                return orderType;
            }
        }
        // For example, fromType(7) returns NORMAL, so getSource(7) gives NORMAL's empty source.
        return NORMAL;
    }

    /**
     * 根据类型值获取来源标识
     */
    public static String getSource(int type) {
        return fromType(type).source;
    }

    /**
     * 判断是否是会员充值
     */
    public boolean isMemberUpgrade() {
        // Identity comparison is enough because each enum constant is a single instance.
        return this == MEMBER_UPGRADE;
    }

    /**
     * 判断是否是储值卡充值
     */
    public boolean isWalletRecharge() {
        return this == WALLET_RECHARGE;
    }

    /**
     * 判断是否是普通订单
     */
    public boolean isNormal() {
        return this == NORMAL;
    }
}
