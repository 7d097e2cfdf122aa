/*
 * Keeps one Callback per class in a map and shows one at a time. The success view stays as a
 * permanent child that is only hidden, while any other state's view is added on top and removed on
 * the next switch. setupSuccessLayout must come first, because every switch reads the
 * SuccessCallback entry. currentCallback records the state being shown, so the previous state can
 * be sent onDetach.
 */
package com.mirero.jade.ui.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands where the target view stood and shows one state callback's view at a time.
 */
public class LoadLayout extends FrameLayout {
    /**
     * Keyed by concrete class, so adding a second callback of the same class replaces the first.
     */
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        currentCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        // Each layout works on its own copy, given this layout's context and reload listener, so
        // one template can serve many layouts without sharing a view.
        Callback copy = callback.copy();
        copy.setCallback(getContext(), onReloadListener);
        addCallback(copy);
    }

    public void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    public void showCallback(final Class<? extends Callback> callback) {
        // The check runs on the calling thread. An unregistered class therefore throws there, even
        // when the switch itself is posted to the main thread.
        checkCallbackExist(callback);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCallbackView(callback);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallbackView(callback);
                }
            });
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        // Showing the same state again skips onDetach, yet its view is still removed and re-added
        // and onAttach runs again.
        if (currentCallback != null && currentCallback != status) {
            callbacks.get(currentCallback).onDetach();
        }
        // The success view stays a child (so the target keeps its parent) and is only hidden.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != callbacks.get(SuccessCallback.class).getRootView()) {
                removeViewAt(i);
            }
        }
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        if (status == SuccessCallback.class) {
            successView.setVisibility(View.VISIBLE);
        } else {
            successView.setVisibility(View.INVISIBLE);
            View rootView = callbacks.get(status).getRootView();
            addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            callbacks.get(status).onAttach(getContext(), rootView);
        }
        currentCallback = status;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) {
            return;
        }
        checkCallbackExist(callback);
        // getRootView builds the view if this state was never shown, so a Transport can change the
        // view before the first switch.
        transport.order(getContext(), callbacks.get(callback).getRootView());
    }

    private void checkCallbackExist(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.",
                    callback.getSimpleName()));
        }
    }
}
