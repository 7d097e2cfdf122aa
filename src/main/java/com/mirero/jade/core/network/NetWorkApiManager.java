/*
 * Lazily created singleton that builds Retrofit service proxies and wraps Observables with
 * threading and error rules. createService sets the static BASE_URL and urlType from a
 * ServiceType, then getRetrofit finds or builds a Retrofit for that URL and interface. Every
 * Retrofit shares one OkHttpClient, built on first use, so init must run before the first
 * createService for its interceptor to be added. applySchedulers and bindLifecycle subscribe on io
 * and observe on the main thread. They check TRADE business errors and hand every failure to
 * HttpErrorHandler.
 */
package com.mirero.jade.core.network;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.mirero.jade.core.network.errorhandler.ExceptionHandle;
import com.mirero.jade.core.network.errorhandler.HttpErrorHandler;
import com.mirero.jade.core.network.interceptor.ResponseInterceptor;
import com.mirero.jade.core.util.KLog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 多域名项目网络请求管理器
 */
public class NetWorkApiManager {

    /**
     * Receives one message each time a TRADE response has an error code of 500 or more; postValue
     * lets it be published from any thread.
     */
    public static final MutableLiveData<String> errorFailed = new MutableLiveData<String>();
    /**
     * volatile lets the double-checked lock in getInstance hand out only a fully constructed
     * instance.
     */
    private static volatile NetWorkApiManager sInstance;
    /**
     * Built once; setting commonHttpInterceptor after that has no effect on it.
     */
    private OkHttpClient okHttpClient;
    /**
     * Overwritten by every createService call and read by getRetrofit for both the cache key and
     * the base URL, so those two steps must run back to back.
     */
    public static String BASE_URL = "https://customer.service.example";
    /**
     * The key is the base URL followed directly by the interface's class name, so one interface
     * used with two service types gets two Retrofit instances.
     */
    private final HashMap<String, Retrofit> retrofitHashMap = new HashMap<>();
    private final Gson gson;
    private INetworkRequiredInfo iNetworkRequiredInfo;
    private Interceptor commonHttpInterceptor;

    /**
     * Type of the last createService call; getAppErrorHandler copies it when a stream is composed.
     */
    private int urlType;



    public static NetWorkApiManager getInstance() {
        if (sInstance == null) {
            synchronized (NetWorkApiManager.class) {
                if (sInstance == null) {
                    sInstance = new NetWorkApiManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * One Gson is shared by every Retrofit; NullStringAdapter makes JSON nulls in String fields
     * read as "".
     */
    private NetWorkApiManager() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .registerTypeAdapter(String.class, new NullStringAdapter())
                .create();
    }

    /**
     * 初始化网络请求管理器
     * 
     * @param commonHttpInterceptor 通用HTTP拦截器，可以为null
     */
    public void init(Interceptor commonHttpInterceptor) {
        // Only stored here; it reaches requests only if set before getOkHttpClient first builds
        // the client.
        this.commonHttpInterceptor = commonHttpInterceptor;
    }


    /**
     * 创建服务
     * 根据URL类型创建对应的服务接口
     * @param service 服务接口类
     * @param type 服务类型，参考ServiceType
     * @param <T> 服务接口类型
     */
    public static <T> T createService(Class<T> service, ServiceType type) {
        return getInstance().createServiceInternal(service, type);
    }
    
    /**
     * 创建服务的内部实现
     */
    private <T> T createServiceInternal(Class<T> service, ServiceType type) {
        // Must come first, because getRetrofit keys and configures the Retrofit from the URL this
        // sets.
        setUrlType(type);
        return getRetrofit(service).create(service);
    }


    /**
     * 添加生命周期订阅
     * @param compositeDisposable
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(CompositeDisposable compositeDisposable) {

        // Adding each disposable to the composite lets clearing it cancel the request; with a null
        // composite the request is not tracked.
        return observable -> observable.compose(applySchedulers())
                .doOnSubscribe(disposable -> {
                    if (compositeDisposable != null) compositeDisposable.add(disposable);

                });
    }


    /**
     * 设置线程
     * @param <T>
     * @return
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return getInstance().applySchedulersInternal();
    }
    
    /**
     * 设置线程的内部实现
     */
    private <T> ObservableTransformer<T, T> applySchedulersInternal() {
        // The map step runs on the main thread after observeOn. Any error, including the
        // ServerException thrown there, goes to HttpErrorHandler, which supplies the replacement
        // stream.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getAppErrorHandler()) //已经封装Observer好处理业务异常
                .onErrorResumeNext(new HttpErrorHandler()); //处理http错误

    }



    /**
     * 设置服务类型
     */
    private void setUrlType(ServiceType serviceType) {
        // getBaseUrl returns UrlManager.localServer() when that is non-null, so every type can
        // then share one URL.
        BASE_URL = serviceType.getBaseUrl();
        this.urlType = serviceType.getType();
    }

    private OkHttpClient getOkHttpClient() {

        if (okHttpClient == null) {
            // Application interceptors run in the order added: ResponseInterceptor, then the
            // common one, then logging last, so the log shows the request as the earlier ones left
            // it.
            OkHttpClient.Builder builder = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)    //设置读取超时时间
                    .writeTimeout(30, TimeUnit.SECONDS)   //设置写的超时时间
                    .connectTimeout(30, TimeUnit.SECONDS)   //设置连接超时时间
                    .addInterceptor(new ResponseInterceptor());
            
                    // 添加自定义拦截器（如果有）
                    if (commonHttpInterceptor != null) {
                        builder.addInterceptor(commonHttpInterceptor);
                    }
                    
                    // 添加日志拦截器
                    builder.addInterceptor(getHttpLogInterceptor());

            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * 设置log拦截器
     *
     * @return HttpLoggingInterceptor
     */
    private Interceptor getHttpLogInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> {
            KLog.i("HttpLog", message);
        });
        // BODY level logs headers and full bodies of every call through KLog, whatever the debug
        // setting.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * 获取Retrofit
     *
     * @param service 服务类
     * @return 对应的Retrofit
     */
    private Retrofit getRetrofit(Class<?> service) {

        String serviceKey = BASE_URL + service.getName();
        // 返回服务的Retrofit
        if (retrofitHashMap.containsKey(serviceKey)) {
            return retrofitHashMap.get(serviceKey);
        }
        // Only reached on a cache miss; later calls with the same key reuse this instance.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASE_URL)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        retrofitHashMap.put(serviceKey, retrofit);


        return retrofit;
    }


    /**
     * 获取业务错误处理
     * 支付服务返回错误码 >= 500 时抛出ServerException，并发布错误信息
     *
     * @param <T>
     * @return
     */
    protected <T> Function<T, T> getAppErrorHandler() {

        // The type is read as the stream is built, right after its createService call, so a
        // service of another type made before the answer comes doesn't change this stream's rule.
        final int streamUrlType = urlType;
        return t -> {

            // Only TRADE streams are checked; values of other types pass through unchanged.
            if (streamUrlType == ServiceType.TRADE.getType()) {
                if (t instanceof YztBaseResponse) {
                    YztBaseResponse response = (YztBaseResponse) t;

                    // Example: an error code of 500 throws with message "错误信息:msg 错误码:500", while
                    // 499 passes the value on.
                    if (response.getErrorCode() >= 500) {//服务端错误
                        ExceptionHandle.ServerException serverException = new ExceptionHandle.ServerException();
                        serverException.setCode(response.getErrorCode());//服务端定义的异常信息、异常码
                        // A null server message becomes "", so the published text and the
                        // exception never carry "null".
                        serverException.setMessage(response.getErrorMsg() != null ? response.getErrorMsg() : "");//服务端定义的异常信息、异常码

                        String errorMsg = "错误信息:" + serverException.getMessage() + " 错误码:" + serverException.getCode();
                        // postValue dispatches on the main thread, and several posts before
                        // dispatch keep only the last.
                        errorFailed.postValue(errorMsg);
                        KLog.e("NetworkApi异常", errorMsg);
                        throw serverException;
                    }
                }
            }

            return t;
        };
    }

    /**
     * 自定义Adapter  Gson null 字符串自定义处理
     */
    private static class NullStringAdapter extends TypeAdapter<String> {
        @Override
        public String read(JsonReader reader) throws IOException {
            // The null token must be consumed, or the reader would stay on it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            // JsonReader.nextString also accepts a JSON number and returns its text.
            return reader.nextString();
        }

        @Override
        public void write(JsonWriter writer, String value) throws IOException {
            // A null field is written as "" instead of JSON null.
            if (value == null) {
                writer.value("");
                return;
            }
            writer.value(value);
        }
    }

}
