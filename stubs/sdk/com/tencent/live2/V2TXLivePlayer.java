// Stand-in for the LiteAV V2 live player interface (the live SDK is not served).
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface V2TXLivePlayer {
    int setRenderView(TXCloudVideoView view);

    int setObserver(V2TXLivePlayerObserver observer);

    int startLivePlay(String url);

    int stopPlay();

    /** 1 while playing, else 0. */
    int isPlaying();

    int snapshot();
}
