/*
 * Enumerates the states of a pending item, each carrying a fixed integer code from 0 to 4.
 */
package com.mirero.jade.core;

public enum PendingStatus {
    // 暂无状态
    NO_STATUS(0),
    // 待处理
    PENDING(1),
    // 处理中
    IN_PROGRESS(2),
    // 已完成
    COMPLETED(3),
    // 已取消
    CANCELLED(4);

    private final int value;

    PendingStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
