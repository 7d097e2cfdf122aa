/*
 * A lazily built singleton holds one Retrofit over one OkHttp client; create hands out service
 * interfaces from it, and the global error processor is a replaceable field read through
 * getGlobalErrorProcessor.
 */
package com.mirero.jade.http;

import com.mirero.jade.core.manager.CommHttpInterceptor;
import com.mirero.jade.core.manager.UrlManager;
import com.mirero.jade.http.modern.RetrofitHttp;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the legacy gateway (UrlManager's base URL): token and ua headers, form bodies sent as
 * JSON, lenient Gson, RxJava2 calls. The IGlobalError installed at start sees every response
 * before the caller's HttpObserver does.
 */
public class RetrofitManager {
  /**
   * Volatile so the double-checked locking in getInstance never hands another thread a partly
   * built instance.
   */
  private static volatile RetrofitManager sInstance;
  private final Retrofit retrofit;
  /**
   * Until one is installed, this default returns false for every response.
   */
  private IGlobalError globalErrorProcessor = data -> false;

  public static RetrofitManager getInstance() {
    if (sInstance == null) {
      synchronized (RetrofitManager.class) {
        if (sInstance == null) {
          sInstance = new RetrofitManager();
        }
      }
    }
    return sInstance;
  }

  private RetrofitManager() {
    // Connect, read and write may each take 30 seconds. Interceptors run in the order added, so
    // CommHttpInterceptor sees a request before HostMappingInterceptor.
    OkHttpClient client = new OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(new CommHttpInterceptor())
        .addInterceptor(new HostMappingInterceptor(new HashMap<>()))
        .build();
    retrofit = new Retrofit.Builder()
        .baseUrl(UrlManager.getBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(RetrofitHttp.Companion.getDefaultGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }

  /**
   * Installs the processor of app-wide error codes (the app's GlobalErrorProcessor) at start.
   */
  public void setGlobalErrorProcessor(IGlobalError globalErrorProcessor) {
    this.globalErrorProcessor = globalErrorProcessor;
  }

  public IGlobalError getGlobalErrorProcessor() {
    return globalErrorProcessor;
  }

  public <T> T create(Class<T> service) {
    // Retrofit builds a proxy for the interface; callers keep their own instance, as
    // FiltrateDialog does.
    return retrofit.create(service);
  }
}
