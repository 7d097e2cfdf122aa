/*
 * getRootView builds the state view lazily, from a layout id or from onBuildView. It wires a tap
 * on the view to onReloadEvent and then to the reload listener, and it runs onViewCreate once. The
 * view, context and listener fields are transient, so copy() yields an instance that carries only
 * subclass state. setCallback must then supply the context and listener before the first
 * getRootView, because inflating needs the context.
 */
package com.mirero.jade.ui.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One state page of a LoadLayout (progress, empty, error...). Subclasses name a layout in
 * onCreateView, or return 0 and build the view in onBuildView.
 */
public abstract class Callback implements Serializable {
    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    /**
     * Used for a state whose view already exists. getRootView then returns that view and never
     * builds or wires a new one.
     */
    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The state's view, made on first use; a tap on it reloads unless onReloadEvent consumes it.
     */
    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        int resId = onCreateView();
        // onCreateView is read only on the first build. A return of 0 selects onBuildView; any
        // other value is inflated with no parent.
        View view = resId == 0 ? onBuildView(context) : LayoutInflater.from(context).inflate(resId, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rootView field is passed rather than v. Both are the same view, because the
                // field is set before any tap can arrive.
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            }
        });
        // Stored before onViewCreate, so a subclass that calls getRootView from that hook gets
        // this view instead of building another.
        rootView = view;
        onViewCreate(context, view);
        return view;
    }

    /**
     * A fresh copy with the same settings, so each registered target gets its own views.
     */
    public Callback copy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            // Writing to a byte array and reading it back gives a deep copy of every non-transient
            // field, so the copy starts with no view, context or listener.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            Callback copy = (Callback) in.readObject();
            in.close();
            return copy;
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("callback " + getClass().getName() + " can't be copied", e);
        }
    }

    protected View onBuildView(Context context) {
        throw new IllegalStateException(getClass().getName() + " names no layout and builds no view");
    }

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    /**
     * True consumes a tap on the page, so the reload listener is not called.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
