/*
 * Fits onErrorResumeNext: the stream still ends in an error, but subscribers always receive an
 * ExceptionHandle.ResponseThrowable instead of the raw failure.
 */
package com.mirero.jade.core.network.errorhandler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Replaces the error of a stream with the matching ExceptionHandle.ResponseThrowable.
 */
public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) {
        return Observable.error(ExceptionHandle.handleException(throwable));
    }
}
