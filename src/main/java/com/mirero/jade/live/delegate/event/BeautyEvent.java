/*
 * Event that carries a BeautyConfig from one module to the others through the dispatcher.
 */
package com.mirero.jade.live.delegate.event;

import com.mirero.jade.live.bean.BeautyConfig;
import com.mirero.jade.live.delegate.DelegateEvent;

public class BeautyEvent extends DelegateEvent {

    public BeautyConfig config;

    public BeautyEvent(BeautyConfig config) {
        this.config = config;
    }

}
