/*
 * getDefault lazily creates one shared instance with an empty Builder. beginBuilder()...commit()
 * swaps in configured settings, while build() makes a separate instance. register matches the
 * target against the builder's ITarget list and lets the matching ITarget swap the target for a
 * LoadLayout. It then wraps that layout in a LoadService built from the same builder's callbacks
 * and default state.
 */
package com.mirero.jade.ui.loadsir.core;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.target.ActivityTarget;
import com.mirero.jade.ui.loadsir.target.ITarget;
import com.mirero.jade.ui.loadsir.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: holds the state callbacks and wraps a target (Activity or View) in a LoadLayout.
 * The default instance is set up once through beginBuilder()...commit().
 */
public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder;

    public static LoadSir getDefault() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each creating an instance.
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    private LoadSir() {
        this.builder = new Builder();
    }

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    public LoadService register(Object target) {
        return register(target, null, null);
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return register(target, onReloadListener, null);
    }

    public <T> LoadService register(Object target, Callback.OnReloadListener onReloadListener,
                                    Convertor<T> convertor) {
        ITarget targetContext = null;
        // The first candidate whose equals accepts the target wins. The builder lists
        // ActivityTarget before ViewTarget, so that order decides any overlap.
        for (ITarget candidate : builder.getTargetContextList()) {
            if (candidate.equals(target)) {
                targetContext = candidate;
                break;
            }
        }
        if (targetContext == null) {
            throw new IllegalArgumentException("No ITarget fits the target " + target);
        }
        // Callbacks are copied for each registration inside LoadService. Registering after commit
        // therefore uses the committed set, while layouts registered earlier keep the copies they
        // already have.
        LoadLayout loadLayout = targetContext.replaceView(target, onReloadListener);
        return new LoadService<>(convertor, loadLayout, builder);
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private final List<ITarget> targetContextList = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        {
            targetContextList.add(new ActivityTarget());
            targetContextList.add(new ViewTarget());
        }

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        List<ITarget> getTargetContextList() {
            return targetContextList;
        }

        List<Callback> getCallbacks() {
            return callbacks;
        }

        Class<? extends Callback> getDefaultCallback() {
            return defaultCallback;
        }

        /**
         * Makes these settings the default instance's.
         */
        public void commit() {
            // Replaces the builder of the shared instance, creating that instance first if needed;
            // later register calls on getDefault use these settings.
            getDefault().setBuilder(this);
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
