/*
 * LoadSir.register creates this service. The constructor copies every builder callback into the
 * layout, then shows the builder's default state, or the success state when none is set; the other
 * methods hand their work to LoadLayout. showSuccess and showCallback go through
 * LoadLayout.showCallback, so they can be called from any thread.
 */
package com.mirero.jade.ui.loadsir.core;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.SuccessCallback;

/**
 * A registered target: switches its LoadLayout between the state callbacks.
 */
public class LoadService<T> {
    private final LoadLayout loadLayout;
    private final Convertor<T> convertor;

    LoadService(Convertor<T> convertor, LoadLayout loadLayout, LoadSir.Builder builder) {
        this.convertor = convertor;
        this.loadLayout = loadLayout;
        for (Callback callback : builder.getCallbacks()) {
            loadLayout.setupCallback(callback);
        }
        Class<? extends Callback> defaultCallback = builder.getDefaultCallback();
        if (defaultCallback != null) {
            loadLayout.showCallback(defaultCallback);
        } else {
            loadLayout.showCallback(SuccessCallback.class);
        }
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * Shows the state the convertor maps the result to; needs a convertor from register.
     */
    public void showWithConvertor(T t) {
        // A null convertor comes from the register overloads that pass none.
        if (convertor == null) {
            throw new IllegalArgumentException("You haven't set the Convertor.");
        }
        // The mapped class must be registered in the layout; otherwise showCallback throws
        // IllegalArgumentException.
        loadLayout.showCallback(convertor.map(t));
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    /**
     * Returns this so that several state views can be adjusted in one chain.
     */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }
}
