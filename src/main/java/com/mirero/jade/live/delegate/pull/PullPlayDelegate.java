/*
 * Plays the room's live stream through a V2TXLivePlayer supplied by the host. A LiveEntityEvent
 * stores the first FLV pull URL and starts playback. StopPullLiveEvent stops it, and
 * ResetPullLiveEvent stops it and replays the stored URL. exitLiveRoom and release also stop
 * playback. startPlay installs an observer that only logs player callbacks, then starts playback
 * and logs the SDK return code. setLivePlayer must be called before init and before any event
 * arrives.
 */
package com.mirero.jade.live.delegate.pull;

import android.text.TextUtils;

import com.tencent.live2.V2TXLivePlayer;
import com.mirero.jade.live.databinding.LiveFragmentPullBinding;
import com.mirero.jade.live.delegate.BaseDelegate;
import com.mirero.jade.live.delegate.DelegateEvent;
import com.mirero.jade.live.delegate.event.LiveEntityEvent;
import com.mirero.jade.live.delegate.event.ResetPullLiveEvent;
import com.mirero.jade.live.delegate.event.StopPullLiveEvent;

import timber.log.Timber;

public class PullPlayDelegate extends BaseDelegate {
    private LiveFragmentPullBinding mBinding;
    private V2TXLivePlayer v2TXLivePlayer;
    /**
     * Last URL taken from a LiveEntityEvent. ResetPullLiveEvent replays it; until the first event
     * it is null, so a reset only stops and logs.
     */
    private String mPlayUrl;
    String testPlayUrl = "webrtc://stream.example/live/4583_high01?txSecret=YOUR_TX_SECRET&txTime=691d7cde";

    public void setBinding(LiveFragmentPullBinding binding) {
        mBinding = binding;
    }

    public void setLivePlayer(V2TXLivePlayer v2TXLivePlayer) {
        this.v2TXLivePlayer = v2TXLivePlayer;
    }

    @Override
    public void init() {
        // init only checks that a player was supplied. Playback starts later, when a
        // LiveEntityEvent brings a URL.
        if (v2TXLivePlayer == null) {
            Timber.e("V2TXLivePlayer is null, initialization failed");
            return;
        }

    }

    /**
     * Returns the player passed to setLivePlayer, or null if none was set.
     */
    public V2TXLivePlayer getLivePlayer() {
        return v2TXLivePlayer;
    }

    @Override
    public void exitLiveRoom() {
        stopPlay();
    }

    @Override
    public void release() {
        stopPlay();
    }

    @Override
    public void onDelegateEvent(DelegateEvent delegateEvent) {
        if (delegateEvent instanceof LiveEntityEvent) {
            LiveEntityEvent liveEntityEvent = (LiveEntityEvent) delegateEvent;

            // Play from the first FLV pull URL
            if (liveEntityEvent.entity.getFlvPullUrls() != null && !liveEntityEvent.entity.getFlvPullUrls().isEmpty()) {
                Timber.d("FLV Pull URLs: %s", liveEntityEvent.entity.getFlvPullUrls().get(0));
                Timber.d("Pull URLs: %s", liveEntityEvent.entity.getPullUrls().get(0));
                Timber.d("HTTP Pull URLs: %s", liveEntityEvent.entity.getHttpPullUrls().get(0));

                // Only the first FLV URL is played; the other URL lists are only logged.
                mPlayUrl = liveEntityEvent.entity.getFlvPullUrls().get(0);

                startPlay();
            } else {
                Timber.e("No available pull URLs found");
            }
        } else if (delegateEvent instanceof StopPullLiveEvent) {
            stopPlay();
        } else if (delegateEvent instanceof ResetPullLiveEvent) {
            // Stopping before starting makes a reset restart the same URL from a clean state
            // instead of calling startLivePlay on a running player.
            stopPlay();
            startPlay();
        }
    }

    private void stopPlay() {
        // Does nothing without a player. A return of 0 means stopped; any other code and any
        // exception are only logged, so exit and release always complete.
        if (v2TXLivePlayer != null) {
            try {
                int result = v2TXLivePlayer.stopPlay();
                if (result == 0) {
                    Timber.d("Stop play successfully");
                } else {
                    Timber.e("Stop play failed, error code: %s", result);
                }
            } catch (Exception e) {
                Timber.e("Exception while stopping play%s", e.getMessage());
            }
        }
    }

    /**
     * Rewrites a pull URL of another protocol into a webrtc:// URL.
     */
    private String convertToWebRTC(String originalUrl) {
        if (originalUrl == null || TextUtils.isEmpty(originalUrl)) {
            return originalUrl;
        }
        
        String webRTCUrl = originalUrl;
        
        webRTCUrl = webRTCUrl.replace("rtmp://", "webrtc://");
        webRTCUrl = webRTCUrl.replace("http://", "webrtc://");
        webRTCUrl = webRTCUrl.replace("https://", "webrtc://");
        webRTCUrl = webRTCUrl.replace("flv://", "webrtc://");

        // Strip the .flv suffix
        if (webRTCUrl.contains(".flv")) {
            if (webRTCUrl.contains(".flv?")) {
                webRTCUrl = webRTCUrl.replace(".flv?", "?");
            } else if (webRTCUrl.endsWith(".flv")) {
                webRTCUrl = webRTCUrl.substring(0, webRTCUrl.length() - 4);
            } else {
                webRTCUrl = webRTCUrl.replaceAll("\\.flv", "");
            }
        }

        webRTCUrl = webRTCUrl.replace(".m3u8", "");
        webRTCUrl = webRTCUrl.replace(".mp4", "");
        webRTCUrl = webRTCUrl.replace(".ts", "");

        Timber.d("\u534f\u8bae\u8f6c\u6362: %s -> %s", originalUrl, webRTCUrl);
        return webRTCUrl;
    }

    private void startPlay() {
        // Both guards return before the observer is replaced, so a missing player or URL leaves
        // any previous observer in place.
        if (v2TXLivePlayer == null) {
            Timber.e("V2TXLivePlayer is null, cannot start play");
            return;
        }

        if (TextUtils.isEmpty(mPlayUrl)) {
            Timber.e("Play URL is empty, cannot start play");
            return;
        }

        // A new observer replaces the previous one on every start. Its callbacks only log, so
        // errors and warnings never trigger a retry or a stop here.
        v2TXLivePlayer.setObserver(new com.tencent.live2.V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int i, String s, android.os.Bundle bundle) {
                Timber.d("[Player] onError: player-" + player + " code-" + i + " msg-" + s + " info-" + bundle);
            }


            @Override
            public void onVideoLoading(V2TXLivePlayer player, android.os.Bundle extraInfo) {
                Timber.i("[Player] onVideoLoading: player-" + player + ", extraInfo-" + extraInfo);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay,
                                     android.os.Bundle extraInfo) {
                Timber.i("[Player] onVideoPlaying: player-" + player + " firstPlay-" + firstPlay + " info-" + extraInfo);
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                Timber.i("[Player] onVideoResolutionChanged: player-" + player
                        + " width-" + width + " height-" + height);
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int i, String s,
                                  android.os.Bundle bundle) {
                Timber.d("[Player] Override: player-" + player + ", i-" + i + ", s-" + s);
            }

            @Override
            public void onRenderVideoFrame(com.tencent.live2.V2TXLivePlayer player, com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame v2TXLiveVideoFrame) {
                // The super calls are kept before logging so the base observer's behavior for
                // frames and statistics still runs.
                super.onRenderVideoFrame(player, v2TXLiveVideoFrame);
                Timber.d("[Player] onRenderVideoFrame: player-" + player + ", \u5e27\u6570 v2TXLiveVideoFrame-" + v2TXLiveVideoFrame);
            }

            @Override
            public void onStatisticsUpdate(com.tencent.live2.V2TXLivePlayer player, com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                super.onStatisticsUpdate(player, statistics);
                // Statistics are logged on every update: CPU, frame rate, resolution and bitrates.
                Timber.d("statistics.appCpu-" + statistics.appCpu + ", statistics.fps-" + statistics.fps);
                Timber.d("statistics.height-" + statistics.height+ ", statistics.width-" + statistics.width);
                Timber.d("\u89c6\u9891\u7801\u7387\uff08Kbps\uff09statistics.videoBitrate-" + statistics.videoBitrate + ", \u97f3\u9891\u7801\u7387\uff08Kbps\uff09statistics.audioBitrate-" + statistics.audioBitrate);
            }
        });
        Timber.d("V2TXLivePlayer initialization completed");
        try {
            Timber.d("isPlaying: %s", v2TXLivePlayer.isPlaying());
            // A return of 0 means the play request was accepted. A non-zero code is only logged
            // and mPlayUrl is kept, so a later ResetPullLiveEvent retries the same URL.
            int result = v2TXLivePlayer.startLivePlay(mPlayUrl);
            if (result == 0) {
                Timber.d("Start play successfully, URL: %s", mPlayUrl);
            } else {
                Timber.e("Start play failed, error code: " + result + ", URL: " + mPlayUrl);
            }
        } catch (Exception e) {
            Timber.e("Exception while starting play%s", e.getMessage());
        }
    }
}
