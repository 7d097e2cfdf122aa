/*
 * Four UI display states, each with a numeric code and a Chinese label; static helpers convert
 * between codes and states and give fallbacks for null.
 */
package com.mirero.jade.ui;

/**
 * UI状态枚举，用于定义不同的UI显示状态类型
 */
public enum UIState {
    /**
     * 初始状态，未加载数据时显示
     */
    IDLE(0, "初始状态"),
    
    /**
     * 加载中状态
     */
    LOADING(1, "加载中"),
    
    /**
     * 加载成功状态
     */
    SUCCESS(2, "成功"),
    
    /**
     * 错误状态
     */
    ERROR(-1, "错误");
    
    private final int code;
    private final String description;
    
    UIState(int code, String description) {
        this.code = code;
        this.description = description;
    }
    
    public int getCode() {
        return code;
    }
    
    public String getDescription() {
        return description;
    }
    
    /**
     * Linear scan over values(); an unknown code such as 3 returns null.
     */
    public static UIState fromCode(int code) {
        for (UIState state : UIState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        return null;
    }

    public static String getDescription(UIState state) {
        if (state != null) {
            return state.getDescription();
        } else {
            return "未知状态";
        }
    }
    
    public static int getCode(UIState state) {
        if (state != null) {
            return state.getCode();
        } else {
            // ERROR also has code -1, so getCode(null) equals getCode(ERROR), and fromCode(-1)
            // turns either into ERROR.
            return -1;
        }
    }
}
