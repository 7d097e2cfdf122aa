/*
 * Router provider contract for a video player. Callers get a view for one url from getPlayerView,
 * then drive it with start, pause and stop; controllerPlayerView takes a visible flag.
 */
package com.mirero.jade.service.live;

import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider at /app/videoPlayer: builds a player view for one video url and controls its playback.
 */
public interface VideoPlayerService extends IProvider {
    View getPlayerView(String videoUrl, boolean videoPlay);

    void startPlayer();

    void pausePlayer();

    void stopPlayer();

    void controllerPlayerView(boolean visible);
}
