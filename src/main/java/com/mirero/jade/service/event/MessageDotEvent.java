/*
 * Immutable carrier of one unread count, fixed at construction and read back through
 * getUnreadCount.
 */
package com.mirero.jade.service.event;

/**
 * Posted on the default EventBus whenever the unread message count changes.
 */
public class MessageDotEvent {
    private final int unreadCount;

    public MessageDotEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
