/*
 * Receiving and sending of events between modules, either broadcast or addressed to one class.
 */
package com.mirero.jade.live.delegate;

public interface IDelegateEvent {

    void onDelegateEvent(DelegateEvent delegateEvent);

    void postDelegateEvent(DelegateEvent delegateEvent);

    void postDelegateEvent(Class aClass, DelegateEvent delegateEvent);
}
