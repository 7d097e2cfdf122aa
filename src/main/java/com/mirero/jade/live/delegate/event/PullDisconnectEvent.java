/*
 * Empty event subtype; receivers react to its class alone.
 */
package com.mirero.jade.live.delegate.event;

import com.mirero.jade.live.delegate.DelegateEvent;

public class PullDisconnectEvent extends DelegateEvent {
}
