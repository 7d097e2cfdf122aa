/*
 * Immutable carrier of one event code. getInstance builds a new object on every call, so nothing
 * can change an event that was already posted.
 */
package com.mirero.jade.ecbase.utils;

/**
 * EventBus message of the shop screens: 1 address changed, 2 and 3 an order changed (reload the
 * lists), 4 paid or shop state changed (reload the detail pages), 5 payment finished, 6 coupon claimed.
 */
public class EcBaseEvent {
    private final int eventType;

    private EcBaseEvent(int eventType) {
        this.eventType = eventType;
    }

    public static EcBaseEvent getInstance(int eventType) {
        return new EcBaseEvent(eventType);
    }

    public int getEventType() {
        return eventType;
    }
}
