// Stand-in for the LiteAV camera pusher (the SDK is not served and ships native code): no camera or stream; it
// keeps the settings and state, and a snapshot draws the preview view.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private ITXLivePushListener mListener;
    private TXCloudVideoView mPreview;
    private String mPushUrl;
    private boolean mPaused;
    private boolean mMirror;
    private boolean mMute;
    private Bitmap mFilter;
    private float mSpecialRatio;
    private float mExposure;
    private int[] mBeauty = new int[4];
    private int mQuality;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        mQuality = quality;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        mBeauty = new int[]{style, beautyLevel, whiteningLevel, ruddyLevel};
        return true;
    }

    public void setExposureCompensation(float value) {
        mExposure = value;
    }

    public void setFilter(Bitmap bitmap) {
        mFilter = bitmap;
    }

    public void setSpecialRatio(float ratio) {
        mSpecialRatio = ratio;
    }

    /**
     * Opens no camera and renders nothing into view, which is only kept for snapshot; LiteAV's
     * pusher starts the camera and draws its preview into the view.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        mPreview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreview = null;
    }

    public void switchCamera() {
        mConfig.frontCamera = !mConfig.frontCamera;
    }

    public boolean setMirror(boolean enable) {
        mMirror = enable;
        return true;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    /** Returns 0 when pushing starts, -1 for an empty url. */
    public int startPusher(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        mPushUrl = url;
        mPaused = false;
        return 0;
    }

    public void stopPusher() {
        mPushUrl = null;
    }

    public void pausePusher() {
        mPaused = true;
    }

    public void resumePusher() {
        mPaused = false;
    }

    public boolean stopBGM() {
        return true;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    /** Draws the preview view as it is; null while no laid-out preview is running. */
    public void snapshot(ITXSnapshotListener listener) {
        if (listener == null) {
            return;
        }
        TXCloudVideoView view = mPreview;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            listener.onSnapshot(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        listener.onSnapshot(bitmap);
    }
}
