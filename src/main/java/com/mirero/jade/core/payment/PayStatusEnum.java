/*
 * There is no lookup from a code, so callers compare a server status with getStatus().
 */
package com.mirero.jade.core.payment;

/**
 * Pay status of an order as payResultQuery reports it.
 */
public enum PayStatusEnum {
    PROCESSING(0),
    SUCCESS(1),
    FAIL(2);

    private final int status;

    PayStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
