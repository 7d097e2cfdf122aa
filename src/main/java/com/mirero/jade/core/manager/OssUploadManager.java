/*
 * Uploads local files to Alibaba Cloud OSS through a lazily created singleton, using temporary STS
 * credentials fetched from the app's server. init must run first: it builds the credential
 * provider, the client configuration and the static OSS client. Each asyncPutImage call picks a
 * bucket and public host from mapInfo by key, storing them in instance fields that later calls
 * share, derives an object name from the user id, the time and the file extension, then uploads
 * asynchronously and reports progress, the resulting URL or an error message through
 * OssUpLoadCallback.
 */
package com.mirero.jade.core.manager;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.ToastUtils;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.RetrofitManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import timber.log.Timber;

public class OssUploadManager {
    public static final String TAG = "xxOssServiceUtils";
    public static final String KEY_COMMON = "common";
    public static final String KEY_PRODUCT = "product";
    public static final String KEY_CONTENT = "content";
    /**
     * Fallback bucket and host; each asyncPutImage call with a known key overwrites them, and they
     * then persist for later calls.
     */
    private String DEF_BUCKET = "demo-product";
    private String DEF_HOST = "http://oss-cn-hangzhou.aliyuncs.com";
    /**
     * Used only by init, as the client endpoint when UrlManager.localServer() returns null.
     */
    private String DEF_ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile OssUploadManager ossUtils;
    /**
     * Static and null until init runs; asyncPutImage uses it directly, so init must come first.
     */
    private static OSS oss;
    private static OSSCredentialProvider credentialProvider;      // 用来调用AppServer，给用户获取临时用的STS 凭证
    private static ClientConfiguration conf;                          // OSS客户端配置
    /**
     * Maps each upload key to {bucket, public host}; asyncPutImage uses an entry only when it has
     * exactly two elements.
     */
    private HashMap<String, String[]> mapInfo;

    private OssUploadManager() {
        initBucket();
    }

    private void initBucket() {
        createUploadMapInfo();
    }

    private void createUploadMapInfo() {
        // The constructor always installs the release table; createMapDebugInfo holds the same
        // keys with test buckets and hosts.
        mapInfo = createMapReleaseInfo();
    }

    private HashMap<String, String[]> createMapReleaseInfo() {
        HashMap<String, String[]> mapInfo = new HashMap<>();
        mapInfo.put(KEY_COMMON, new String[]{"demo-common", "https://common-oss.storage.example"});
        mapInfo.put(KEY_PRODUCT, new String[]{"demo-production", "https://production-oss.storage.example"});
        mapInfo.put(KEY_CONTENT, new String[]{"demo-content", "https://content-oss.storage.example"});
        return mapInfo;
    }

    private HashMap<String, String[]> createMapDebugInfo() {
        HashMap<String, String[]> mapInfo = new HashMap<>();
        mapInfo.put(KEY_COMMON, new String[]{"demo-test-common", "https://test-common-oss.storage.example"});
        mapInfo.put(KEY_PRODUCT, new String[]{"demo-test-production", "https://test-production-oss.storage.example"});
        mapInfo.put(KEY_CONTENT, new String[]{"demo-test-content", "https://test-content-oss.storage.example"});
        return mapInfo;
    }


    public static OssUploadManager getInstance() {
        if (ossUtils == null) {
            synchronized (OssUploadManager.class) {
                if (ossUtils == null) {
                    ossUtils = new OssUploadManager();
                }
            }
        }
        return ossUtils;
    }

    public void init(Application application) {
        // The SDK calls getFederationToken when it needs credentials; it blocks on a synchronous
        // Retrofit call and returns null, after a toast, when the response has no body or no data
        // or an IOException occurs; other exceptions are not caught.
        credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                try {
                    Log.i(TAG, "getFederationToken:调用 ");
                    UpLoadApi manager = RetrofitManager.getInstance().create(UpLoadApi.class);
                    FormBody.Builder builder = new FormBody.Builder();
                    // The token request is a form with one empty field named request.
                    builder.add("request", "");
                    RequestBody requestBody = builder.build();
                    Response<BaseBean<TokenBean>> tokenBeanBaseBean = manager.getOssToken(requestBody).execute();
                    if (tokenBeanBaseBean.body() == null || tokenBeanBaseBean.body().getData() == null) {
                        //获取token失败
                        if (tokenBeanBaseBean.body() != null) {
                            ToastUtils.showLong(tokenBeanBaseBean.body().getErrorMsg());
                        }
                        return null;
                    } else {
                        String accessKeyId = tokenBeanBaseBean.body().getData().accessKeyId;
                        String secretKeyId = tokenBeanBaseBean.body().getData().accessKeySecret;
                        String expiration = tokenBeanBaseBean.body().getData().expiration;
                        String token = tokenBeanBaseBean.body().getData().securityToken;
                        // Fields are read straight from TokenBean; the security token goes third
                        // and the expiration last, matching the OSSFederationToken constructor
                        // order.
                        return new OSSFederationToken(accessKeyId, secretKeyId, token, expiration);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    //网络不顺畅
                    ToastUtils.showLong("网络不顺畅");
                    return null;
                }
            }
        };
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The client always uses DEF_ENDPOINT (the server of the "jade.server" setting when set);
        // only the bucket and the reported host change per key.
        String server = UrlManager.localServer();
        oss = new OSSClient(application, server != null ? server : DEF_ENDPOINT, credentialProvider, conf);
    }

    /**
     * objectKey is used as the local path of the file to upload; the object name in the bucket
     * comes from getFileName. An unknown key keeps whatever bucket and host an earlier call left
     * in DEF_BUCKET and DEF_HOST.
     */
    public void asyncPutImage(String key, String objectKey, OssUpLoadCallback callback) {
        String[] array = mapInfo.get(key);
        if (array != null && array.length == 2) {
            DEF_BUCKET = array[0];
            DEF_HOST = array[1];
            Timber.d("DEF_BUCKET--%s", DEF_BUCKET);
            Timber.d("DEF_ENDPOINT--%s", DEF_HOST);
        }
        final String host = DEF_HOST;
        String fileName = getFileName(objectKey);
        // Returns without calling the callback when there is no user id or the path has no
        // extension, so callers get no success, failure or progress in that case.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(DEF_BUCKET, fileName, objectKey);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Computed in long before the cast, so large files do not overflow int; 512 of
                // 2048 bytes gives 25.
                int progress = (int) (100 * currentSize / totalSize);
                if (callback != null) {
                    callback.onOssProgress(progress);
                }
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Timber.d("UploadSuccess");
                Timber.d(result.getETag());
                Timber.d(result.getRequestId());
                // The host is the one chosen when this upload started, so a call for another key
                // in the meantime does not change the URL returned.
                String url = String.format("%s/%s", host, fileName);
                if (callback != null) {
                    callback.onOssSuccess(result, url, fileName);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // msg stays empty when neither exception is set; when both are, the service
                // exception's raw message wins because it is assigned last.
                String msg = "";
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    msg = clientExcepion.getMessage();
                    Timber.d("ossError%s", msg);
                }
                if (serviceException != null) {
                    // 服务异常
                    Timber.d("ErrorCode %s", serviceException.getErrorCode());
                    Timber.d("RequestId %s", serviceException.getRequestId());
                    Timber.d("HostId%s", serviceException.getHostId());
                    Timber.d("RawMessage%s", serviceException.getRawMessage());
                    msg = serviceException.getRawMessage();

                }
                if (callback != null) {
                    callback.onOssFail(msg);
                }
            }
        });

    }

    /**
     * Takes the text after the last dot of the path as the extension: /sdcard/DCIM/photo.jpg
     * splits into two parts and gives client/42_<current millis>.jpg for user 42; a path with no
     * dot gives one part and null, as does an empty user id or path.
     */
    private String getFileName(String objectKey) {
        String userId = UserManager.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) return null;

        if (!TextUtils.isEmpty(objectKey)) {
            String fileName = null;
            String[] temp = new File(objectKey).getPath().trim().split("\\.");
            if (temp.length >= 2) {
                fileName = temp[temp.length - 1];
                fileName = "client/" + userId + "_" + System.currentTimeMillis() + "." + fileName;
                return fileName;
            }
        }
        return null;
    }

    /**
     * Encodes the bitmap as JPEG at quality 100; a failure in flush or close is only printed, and
     * the bytes written so far are still returned.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    /**
     * Progress is reported as a 0-100 percentage, success with the host-plus-file-name URL and the
     * object name, and failure with the message built in onFailure.
     */
    public interface OssUpLoadCallback {
        void onOssSuccess(PutObjectResult result, String url, String fileName);

        void onOssFail(String msg);

        void onOssProgress(int progress);
    }

    /**
     * Returns the bucket name for a key, or an empty string when the table or the entry is missing
     * or reading it throws.
     */
    public String getBucket(String key) {
        try {
            return (mapInfo != null && mapInfo.get(key) != null) ? mapInfo.get(key)[0] : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Retrofit endpoint that the credential provider built in init calls to fetch STS credentials.
     */
    public interface UpLoadApi {
        @POST("/product/center/mediaInfo/getOssToken")
        Call<BaseBean<TokenBean>> getOssToken(@Body RequestBody body);
    }

    /**
     * Response payload for the token call; getFederationToken reads its private fields directly
     * from the enclosing class rather than through the getters.
     */
    public class TokenBean {
        private String accessKeyId;
        private String accessKeySecret;
        private String expiration;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String secretKeyId) {
            this.accessKeySecret = secretKeyId;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }
    }
}
