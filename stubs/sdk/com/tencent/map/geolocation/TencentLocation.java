// Stand-in for a Tencent location fix (the location SDK ships native code that can't load here).
package com.tencent.map.geolocation;

public interface TencentLocation {
    String getProvince();

    String getCity();

    String getDistrict();

    String getProvider();
}
