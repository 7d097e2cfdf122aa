/*
 * Defines three query-person categories with integer codes 0 to 2 and descriptions, and converts
 * between codes and constants by scanning values().
 */
package com.mirero.jade.profile.enmus;

public enum BySelfType {
    SELF_PURCHASE(0, "充值会员的自购"),  // 自购
    SHARE(1, "充值会员的分享"),    // 分享
    ALL(2, "查询全部");    // 全部

    private final int value; // 对应的数值
    private final String description; // 描述信息

    // 构造函数
    BySelfType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    // 获取数值
    public int getValue() {
        return value;
    }

    // 获取描述
    public String getDescription() {
        return description;
    }

    // 根据数值获取对应的BySelfType
    public static BySelfType getByValue(int value) {
        // For example getByValue(1) returns SHARE, while 5 matches nothing and throws
        // IllegalArgumentException; isValid runs the same scan but returns false instead.
        for (BySelfType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("无效的查询人类别: " + value);
    }

    // 根据BySelfType获取对应的数值
    public static int getValueBySelfType(BySelfType type) {
        // A null argument matches no constant, so the loop falls through and the exception message
        // shows null.
        for (BySelfType t : values()) {
            if (type == t) {
                return t.getValue();
            }
        }
        throw new IllegalArgumentException("无效的查询人类别: " + type);
    }

    // 检查提供的整数是否有效
    public static boolean isValid(int value) {
        for (BySelfType type : values()) {
            if (type.value == value) {
                return true;
            }
        }
        return false;
    }
}
