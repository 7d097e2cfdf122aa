/*
 * Common base for live-room modules: it holds the host activity and sends events to sibling
 * modules through a shared DelegateDispatcher. It also ties EventBus registration to room entry
 * and exit. Subclasses opt in with autoRegisterEventBus; enterLiveRoom then registers this object
 * on the default EventBus, and exitLiveRoom unregisters it. The default onDelegateEvent ignores
 * every event.
 */
package com.mirero.jade.live.delegate;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseDelegate implements IDelegate, IDelegateEvent {
    protected FragmentActivity mActivity;
    protected String TAG = getClass().getSimpleName();
    private boolean mNeedEventBus;
    private DelegateDispatcher mDelegateDispatcher;

    public void setActivity(FragmentActivity activity) {
        mActivity = activity;
    }

    public void setDelegateDispatcher(DelegateDispatcher delegateDispatcher) {
        mDelegateDispatcher = delegateDispatcher;
    }

    /**
     * This only sets a flag, so it must run before enterLiveRoom to take effect.
     */
    protected void autoRegisterEventBus() {
        mNeedEventBus = true;
    }

    @Override
    public void onDelegateEvent(DelegateEvent delegateEvent) {

    }

    @Override
    public void postDelegateEvent(DelegateEvent delegateEvent) {
        // Requires setDelegateDispatcher to have been called first. The dispatcher leaves this
        // sender out of the broadcast.
        mDelegateDispatcher.dispatchDelegateEvent(this, delegateEvent);
    }

    @Override
    public void postDelegateEvent(Class aClass, DelegateEvent delegateEvent) {
        mDelegateDispatcher.dispatchDelegateEvent(aClass, delegateEvent);
    }

    @Override
    public void enterLiveRoom() {
        if (mNeedEventBus) {
            registerEventBus();
        }
    }

    @Override
    public void exitLiveRoom() {
        if (mNeedEventBus) {
            unregisterEventBus();
        }
    }

    private void registerEventBus() {
        // The isRegistered check stops a second enterLiveRoom from registering the same object
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
