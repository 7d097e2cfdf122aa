// Stand-in for the LiteAV pusher settings (the live SDK is not served): holds the values set.
package com.tencent.rtmp;

/**
 * Setters only store values in package-private fields, with no getters.
 */
public class TXLivePushConfig {
    boolean frontCamera = true;
    boolean autoAdjustBitrate;
    int maxVideoBitrate;
    int minVideoBitrate;
    int videoBitrate;
    int videoFPS;
    int videoEncodeGop;
    int videoResolution;
    boolean nearestIP;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setMaxVideoBitrate(int kbps) {
        maxVideoBitrate = kbps;
    }

    public void setMinVideoBitrate(int kbps) {
        minVideoBitrate = kbps;
    }

    public void setVideoBitrate(int kbps) {
        videoBitrate = kbps;
    }

    public void setVideoFPS(int fps) {
        videoFPS = fps;
    }

    public void setVideoEncodeGop(int seconds) {
        videoEncodeGop = seconds;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void enableNearestIP(boolean enable) {
        nearestIP = enable;
    }
}
