/*
 * Event that carries a LiveBean to other modules through the dispatcher.
 */
package com.mirero.jade.live.delegate.event;

import com.mirero.jade.core.bean.LiveBean;
import com.mirero.jade.live.delegate.DelegateEvent;

public class LiveEntityEvent extends DelegateEvent {

    public LiveBean entity;

    public LiveEntityEvent(LiveBean entity) {
        this.entity = entity;
    }

}
