/*
 * Presenter base that holds its view only through a weak reference, so the presenter never keeps a
 * screen alive. It also offers an AutoDispose converter tied to that view's lifecycle. attachView
 * and detachView bracket the time the view is usable, and getView, isViewAttached and
 * bindLifecycle all read that same reference.
 */
package com.mirero.jade.core.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.ref.WeakReference;

/**
 * Base presenter: holds its view weakly between attachView and detachView.
 *
 * @param <V> the contract's view
 */
public class BasePresenter<V> {

    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /**
     * The attached view, or null once detached (or collected).
     */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    /**
     * Disposes a request when the view's lifecycle reaches ON_DESTROY. Null when no view that
     * has a lifecycle is attached; HttpLauncher then does not start the request.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        V view = getView();
        // A view that is not a LifecycleOwner, or no view at all, has no lifecycle to bind to, so
        // null is returned.
        if (view instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from((LifecycleOwner) view, Lifecycle.Event.ON_DESTROY));
        }
        return null;
    }
}
