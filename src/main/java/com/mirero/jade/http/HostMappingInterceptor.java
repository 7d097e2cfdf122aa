/*
 * OkHttp interceptor that redirects each request to another host, chosen by the first path segment
 * of its URL. It then reports the response code and the final URL as an analytics event. The host
 * map is given at construction and read on every request.
 */
package com.mirero.jade.http;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HostMappingInterceptor implements Interceptor {

    public static final String COMMON_HTTP = "common_http";
    public static final String CODE = "code";
    public static final String URL = "url";
    private Map<String, String> urlMap;
    public HostMappingInterceptor(Map<String, String> map) {
        urlMap = map;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = processRequest(chain.request());
        Response response = chain.proceed(request);
        // Tracking errors are caught and printed, so analytics never changes the response returned
        // to the caller.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(CODE,response.code());
            jsonObject.put(URL,request.url().toString());
            SensorsDataAPI.sharedInstance().track(COMMON_HTTP,jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    private Request processRequest(Request request) {
        if (request == null) {
            return null;
        }
        HttpUrl url = request.url();
        if (url.pathSize() > 0) {
            String path = url.pathSegments().get(0);
            // For a URL whose first segment is user, a map entry for user supplies the replacement
            // host. A missing or empty entry leaves the request unchanged.
            String newHost = urlMap.get(path);
            if (!TextUtils.isEmpty(newHost)) {
                String newUrlStr = url.toString().replace("https://app.example/",newHost);
                request = request.newBuilder().url(newUrlStr).build();
            }
        }
        return request;

    }
}
