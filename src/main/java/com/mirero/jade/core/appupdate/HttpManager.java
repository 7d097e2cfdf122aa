/*
 * Abstracts the network layer for app updates. Asynchronous GET and POST report a text result or
 * an error through Callback. download reports its start, progress and the saved File through
 * FileCallback.
 */
package com.mirero.jade.core.appupdate;

import java.io.File;
import java.io.Serializable;

public interface HttpManager extends Serializable {

    void asyncGet(Callback callback);

    void asyncPost(Callback callback);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {

        void onError(String error);

        void onResponse(String result);
    }

    interface FileCallback {

        void onBefore();

        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);
    }
}
