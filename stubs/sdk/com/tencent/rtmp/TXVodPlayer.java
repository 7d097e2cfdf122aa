// Stand-in for the LiteAV VOD player (the SDK is not served and ships native code): decodes nothing; it keeps the
// play state and position and reports the first frame once a play starts.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView mView;
    private ITXVodPlayListener mListener;
    private int mRenderMode;
    private String mUrl;
    private boolean mPlaying;
    private float mPosition;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        mListener = listener;
    }

    /** Returns 0 when the play starts, -1 for an empty url. */
    public int startVodPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        mUrl = url;
        mPosition = 0f;
        mPlaying = true;
        mHandler.post(() -> {
            if (mPlaying && url.equals(mUrl) && mListener != null) {
                mListener.onPlayEvent(this, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
            }
        });
        return 0;
    }

    public void pause() {
        mPlaying = false;
    }

    public void resume() {
        if (mUrl != null) {
            mPlaying = true;
        }
    }

    public void seek(float seconds) {
        mPosition = Math.max(0f, seconds);
    }

    public int stopPlay(boolean clearLastFrame) {
        mPlaying = false;
        mUrl = null;
        mPosition = 0f;
        mHandler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Nothing is decoded, so the length is unknown (0). */
    public float getDuration() {
        return 0f;
    }

    /**
     * Moves only through seek and startVodPlay, never while playing, whereas LiteAV's player
     * reports a time that advances with playback.
     */
    public float getCurrentPlaybackTime() {
        return mPosition;
    }
}
