/*
 * Adapts an RxJava Observer to two callbacks: every onNext value goes to onSuccess and every error
 * goes to onFailure. A ResponseThrowable with a non-empty message is passed on as a new plain
 * Throwable that carries only that message. onSubscribe and onComplete do nothing, so this class
 * never disposes anything.
 */
package com.mirero.jade.core.network;

import com.mirero.jade.core.network.errorhandler.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Observer的封装，在错误的情况下，把服务器message交给onFailure
 */
public abstract class BaseObserver<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {

        if (e instanceof ExceptionHandle.ResponseThrowable) {

            Timber.tag("BaseObserver").d("message: %s", e.getMessage());

            // A null or empty message falls through, and the original ResponseThrowable is passed
            // on unchanged.
            if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                onFailure(new Throwable(e.getMessage()));
            } else {
                onFailure(e);
            }

        } else {
            onFailure(e);
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T o);

    public abstract void onFailure(Throwable e);
}
