/*
 * Event that carries an int type code and, through the second constructor, a LiveUser. With the
 * first constructor, user stays null.
 */
package com.mirero.jade.live.delegate.event;

import com.mirero.jade.core.bean.LiveUser;
import com.mirero.jade.live.delegate.DelegateEvent;

public class PublishAuctionEvent extends DelegateEvent {

    public int type;
    public LiveUser user;


    public PublishAuctionEvent(int type) {
        this.type = type;
    }

    public PublishAuctionEvent(int type, LiveUser user) {
        this.type = type;
        this.user = user;
    }
}
