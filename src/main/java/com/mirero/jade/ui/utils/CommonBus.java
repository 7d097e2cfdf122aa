/*
 * An immutable event carrying only an int type; getInstance builds a new object on every call, so
 * events are never shared.
 */
package com.mirero.jade.ui.utils;

/**
 * EventBus event shared across modules; eventType 1 asks the open H5 pages to close.
 */
public class CommonBus {
    private final int eventType;

    private CommonBus(int eventType) {
        this.eventType = eventType;
    }

    public static CommonBus getInstance(int eventType) {
        return new CommonBus(eventType);
    }

    public int getEventType() {
        return eventType;
    }
}
