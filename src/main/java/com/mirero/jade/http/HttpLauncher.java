/*
 * Helpers that run RxJava observables with the network work on the IO scheduler and the callbacks
 * on the Android main thread. The overloads differ only in how the subscription is disposed: not
 * at all, when a lifecycle owner reaches ON_DESTROY, or through a caller-supplied AutoDispose
 * converter. They deliver results to either HttpObserver or ObservableSubscriber. getRequestBody
 * builds JSON bodies with one shared Gson instance.
 */
package com.mirero.jade.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpLauncher {
  private static final Gson gson = new Gson();

  /**
   * With no lifecycle binding, the subscription lasts until the observable ends or the observer
   * disposes itself.
   */
  public static <T> void execute(Observable<T> observable, HttpObserver<T> observer) {
    observable
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  public static <T> void execute(Observable<T> observable, LifecycleOwner owner, HttpObserver<T> observer) {
    observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(observer);
  }

  public static <T> void execute(Observable<T> observable, AutoDisposeConverter<T> converter, HttpObserver<T> observer) {
    // With a null converter the observable is not subscribed, and the observer receives no
    // callback.
    if (converter == null) {
      return;
    }
    observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(converter)
            .subscribe(observer);
  }

  public static <T> void execute(Observable<T> observable, AutoDisposeConverter<T> converter, ObservableSubscriber<T> subscriber) {
    if (converter == null) {
      return;
    }
    observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .as(converter)
            .subscribe(subscriber);
  }

  /**
   * Serializes the map with Gson, so a map from a to 1 becomes {"a":1}, sent as UTF-8 JSON.
   */
  public static RequestBody getRequestBody(Map<String, ?> map) {
    return RequestBody.create(gson.toJson(map), MediaType.parse("application/json;charset=UTF-8"));
  }
}
