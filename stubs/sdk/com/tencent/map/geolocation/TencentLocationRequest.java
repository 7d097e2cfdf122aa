// Stand-in for a Tencent location request (the location SDK ships native code that can't load here).
package com.tencent.map.geolocation;

/**
 * Setters store each value and return this for chaining; only the request level has a getter.
 */
public class TencentLocationRequest {
    long interval;
    int requestLevel;
    boolean allowGps = true;
    boolean gpsFirst;
    int gpsFirstTimeOut;
    String qq;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public TencentLocationRequest setGpsFirstTimeOut(int millis) {
        this.gpsFirstTimeOut = millis;
        return this;
    }

    public TencentLocationRequest setQQ(String qq) {
        this.qq = qq;
        return this;
    }
}
