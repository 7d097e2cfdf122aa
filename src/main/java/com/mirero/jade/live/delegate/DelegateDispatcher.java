/*
 * Passes lifecycle calls and events to a fixed list of delegates, in list order. Each dispatch
 * method does nothing when the list is null. Events are either broadcast to every delegate except
 * the sender, or delivered to the first delegate whose runtime class is exactly the given class.
 */
package com.mirero.jade.live.delegate;

import java.util.List;

public class DelegateDispatcher {

    private List<BaseDelegate> delegates;

    public DelegateDispatcher(List<BaseDelegate> delegates) {
        this.delegates = delegates;
    }

    public void dispatchInit() {
        if (delegates != null) {
            for (BaseDelegate delegate : delegates) {
                delegate.init();
            }
        }
    }

    public void dispatchEnterLiveRoom() {
        if (delegates != null) {
            for (BaseDelegate delegate : delegates) {
                delegate.enterLiveRoom();
            }
        }
    }

    public void dispatchExitLiveRoom() {
        if (delegates != null) {
            for (BaseDelegate delegate : delegates) {
                delegate.exitLiveRoom();
            }
        }
    }

    public void dispatchRelease() {
        if (delegates != null) {
            for (BaseDelegate delegate : delegates) {
                delegate.release();
            }
        }
    }

    public void dispatchDelegateEvent(BaseDelegate srcDelegate, DelegateEvent delegateEvent) {
        if (delegates != null) {
            for (BaseDelegate delegate : delegates) {
                // This is an identity check, so the sending delegate never receives its own
                // broadcast.
                if (delegate != srcDelegate) {
                    delegate.onDelegateEvent(delegateEvent);
                }
            }
        }
    }

    public void dispatchDelegateEvent(Class delegate, DelegateEvent delegateEvent) {
        if (delegates != null) {
            for (BaseDelegate iDelegate : delegates) {
                // The class comparison is exact, so subclasses of the target do not match. Only
                // the first match receives the event, and nothing happens when no delegate
                // matches.
                if (iDelegate.getClass() == delegate) {
                    iDelegate.onDelegateEvent(delegateEvent);
                    return;
                }
            }
        }
    }

}
