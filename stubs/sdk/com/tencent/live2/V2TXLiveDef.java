// Stand-in for the LiteAV V2 definitions the app reads (the live SDK is not served).
package com.tencent.live2;

public class V2TXLiveDef {
    public static class V2TXLiveVideoFrame {
    }

    public static class V2TXLivePlayerStatistics {
        public int appCpu;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }
}
