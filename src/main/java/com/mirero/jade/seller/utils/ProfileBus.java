/*
 * An immutable event carrying only an int type. getInstance creates a new object on every call, so
 * two events of the same type are never the same instance, and subscribers must compare
 * getEventType.
 */
package com.mirero.jade.seller.utils;

/**
 * Event posted on EventBus between the seller screens. The type tells the subscribers what happened: 1 a product was
 * published, 2 the shop-opening flow reached its result, 3 an order changed (shipped or assigned), 4 the after-sale
 * address was saved, 5 the shop info changed, 6 the coupons changed.
 */
public class ProfileBus {
    private final int eventType;

    private ProfileBus(int eventType) {
        this.eventType = eventType;
    }

    public static ProfileBus getInstance(int eventType) {
        return new ProfileBus(eventType);
    }

    public int getEventType() {
        return eventType;
    }
}
