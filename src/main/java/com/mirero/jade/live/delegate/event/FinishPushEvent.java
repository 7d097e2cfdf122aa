/*
 * Event that signals the end of a push, with a cutout flag for receivers to read.
 */
package com.mirero.jade.live.delegate.event;

import com.mirero.jade.live.delegate.DelegateEvent;

public class FinishPushEvent extends DelegateEvent {
    public boolean cutout;

    public FinishPushEvent(boolean cutout) {
        this.cutout = cutout;
    }
}
