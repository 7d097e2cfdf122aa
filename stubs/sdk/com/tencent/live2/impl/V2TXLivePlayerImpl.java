// Stand-in for the LiteAV V2 live player (the SDK is not served and ships native code): no stream is pulled; it
// keeps the play state, reports loading/playing to the observer and snapshots the render view.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView mView;
    private V2TXLivePlayerObserver mObserver;
    private String mUrl;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        mView = view;
        return 0;
    }

    @Override
    public int setObserver(V2TXLivePlayerObserver observer) {
        mObserver = observer;
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        if (url == null || url.isEmpty()) {
            return -2;
        }
        mUrl = url;
        V2TXLivePlayerObserver observer = mObserver;
        if (observer != null) {
            // No stream is opened; loading and playing are reported on the main thread right after
            // the call, unless stopPlay or another URL came first, while LiteAV reports them once
            // the stream's video arrives.
            mHandler.post(() -> {
                if (url.equals(mUrl)) {
                    observer.onVideoLoading(this, new Bundle());
                    observer.onVideoPlaying(this, true, new Bundle());
                }
            });
        }
        return 0;
    }

    @Override
    public int stopPlay() {
        mUrl = null;
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    @Override
    public int isPlaying() {
        return mUrl != null ? 1 : 0;
    }

    @Override
    public int snapshot() {
        if (mUrl == null) {
            return -3;
        }
        TXCloudVideoView view = mView;
        Bitmap bitmap = null;
        // The snapshot is the render view drawn into a bitmap, given to the observer at once on
        // the caller's thread, or null while the view has no size, unlike LiteAV, which captures a
        // decoded video frame.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        if (mObserver != null) {
            mObserver.onSnapshotComplete(this, bitmap);
        }
        return 0;
    }
}
