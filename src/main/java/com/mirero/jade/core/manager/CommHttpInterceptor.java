/*
 * Adds common headers to every outgoing request and then rewrites POST form bodies. intercept
 * first adds a token header when the user has one and a ua header, then, for POST requests whose
 * body is a FormBody, copies the form fields into a map and replaces the body with
 * HttpLauncher.getRequestBody built from it.
 */
package com.mirero.jade.core.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mirero.jade.core.bean.CommonHeader;
import com.mirero.jade.http.HttpLauncher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommHttpInterceptor implements Interceptor {

    /**
     * Serialised once per interceptor instance, so a unique id or app version that changes later
     * is not reflected.
     */
    private String uaString = GsonUtils.toJson(
            new CommonHeader(1,
                    UserManager.getInstance().getUniqueId(),
                    AppUtils.getAppVersionName()
            )
    );

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(modifyPostJsonParam(addCommonParams(chain.request())));
    }

    /**
     * 将 POST 表单参数取出为 key-value，并用 HttpLauncher 重新构建请求体
     */
    private Request modifyPostJsonParam(Request oldRequest) {
        Request newRequest = oldRequest;
        if (oldRequest.method().equals("POST") && oldRequest.body() instanceof FormBody) {
            Map<String, Object> rawBodyParams = new HashMap<>();
            FormBody formBody = (FormBody) oldRequest.body();
            if (null != formBody) {
                for (int i = 0; i < formBody.size(); i++) {
                    // Map keys are the field names, so a repeated name keeps only its last value.
                    rawBodyParams.put(formBody.name(i), formBody.value(i));
                }
            }
            newRequest = oldRequest.newBuilder()
                    .post(HttpLauncher.getRequestBody(rawBodyParams))
                    .build();
        }
        return newRequest;
    }

    private Request addCommonParams(Request rawRequest) {
        Request.Builder builder = rawRequest.newBuilder();
        // The header is skipped when the token is null or empty.
        String token = UserManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token);
        }

        if (!TextUtils.isEmpty(uaString)) {
            builder.addHeader("ua", uaString);
        }
        return builder.build();
    }
}
