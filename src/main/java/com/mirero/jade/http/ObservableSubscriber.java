/*
 * RxJava observer that turns HTTP stream events into onSuccess, onFailure and onEnd callbacks. It
 * checks connectivity before the stream starts and screens each value through the global error
 * processor from RetrofitManager.
 */
package com.mirero.jade.http;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.mirero.jade.http.error.BaseError;

import io.reactivex.observers.ResourceObserver;

import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class ObservableSubscriber<T> extends ResourceObserver<T> {

  @Override
  protected void onStart() {
    super.onStart();
    // When there is no network or it is unknown, the observer disposes itself, reports a network
    // error and calls onEnd, so the caller still sees the call end.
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
      // A value that the global processor treats as an error produces neither onSuccess nor
      // onFailure here.
      if (!RetrofitManager.getInstance().getGlobalErrorProcessor().isGlobalError(value)) {
        onSuccess(value);
      }
    } else {
      onFailure(BaseError.nullDataError("服务无响应"));
    }
  }

  @Override
  public void onError(Throwable e) {
    // Both onFailure overloads are invoked. The mapped BaseError comes first and classifies host,
    // parse, wrapped or null errors, and the raw throwable follows.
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

  public void onFailure(Throwable throwable) {
  }

  protected void onEnd() {
  }
}
