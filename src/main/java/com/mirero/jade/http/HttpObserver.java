/*
 * Base RxJava observer for HTTP calls that turns stream events into onSuccess, onFailure and onEnd
 * callbacks. It checks connectivity before the stream starts and filters each value through the
 * global error processor from RetrofitManager.
 */
package com.mirero.jade.http;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.mirero.jade.http.error.BaseError;

import io.reactivex.observers.ResourceObserver;

import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class HttpObserver<T> extends ResourceObserver<T> {

  @Override
  protected void onStart() {
    super.onStart();
    // With no network or an unknown network it disposes itself, reports a network error and calls
    // onEnd, so the caller still sees the call end.
    final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
    switch (networkType) {
      case NETWORK_NO:
      case NETWORK_UNKNOWN:
        if (!isDisposed()) {
          dispose();
        }
        onFailure(BaseError.netWorkError());
        onEnd();
        break;
      default:
        break;
    }
  }

  @Override
  public void onNext(T value) {
    if (value != null) {
      // A value that the global processor claims as an error is dropped without any callback here.
      if (!RetrofitManager.getInstance().getGlobalErrorProcessor().isGlobalError(value)) {
        onSuccess(value);
      }
    } else {
      onFailure(BaseError.nullDataError("服务无响应"));
    }
  }

  @Override
  public void onError(Throwable e) {
    // Known exception types map to network or parse errors, other errors are wrapped, and a null
    // error becomes an unknown error. The raw throwable then goes to the Throwable overload.
    onFailure(e != null
        ? e instanceof BaseError ? (BaseError) e : e instanceof UnknownHostException ? BaseError.netWorkError()
        : (e instanceof JSONException || e instanceof JsonParseException || e instanceof MalformedJsonException) ? BaseError.jsonParseError()
        : new BaseError(e) : BaseError.unKnowError());
    onFailure(e);
    onEnd();
  }

  @Override
  public void onComplete() {
    onEnd();
  }

  public abstract void onSuccess(T data);

  public void onFailure(BaseError baseError) {
  }

  protected void onEnd() {
  }

  public void onFailure (Throwable e){}
}
