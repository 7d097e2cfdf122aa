/*
 * Empty marker posted on EventBus to make status tabs refetch counts.
 */
package com.mirero.jade.seller.productmanager.view;

public class RefreshEvent {
    public RefreshEvent() {
    }
}
