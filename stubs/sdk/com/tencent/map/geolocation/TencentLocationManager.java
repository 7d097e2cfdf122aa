// Stand-in for the Tencent location SDK (its native library can't load here): takes the device's last known
// position from Android's LocationManager and names it with Android's Geocoder.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TencentLocationManager {
    /** error codes passed to onLocationChanged */
    private static final int ERROR_OK = 0;
    private static final int ERROR_NO_FIX = 404;
    private static final int ERROR_NO_ADDRESS = 4;

    private static TencentLocationManager sInstance;
    private static boolean sUserAgreePrivacy;

    private final Context mContext;
    private final Map<TencentLocationListener, Handler> mListeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager(context);
        }
        return sInstance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        sUserAgreePrivacy = agree;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request, listener, looper, false);
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request, listener, looper, true);
    }

    public void removeUpdates(TencentLocationListener listener) {
        Handler handler;
        synchronized (mListeners) {
            handler = mListeners.remove(listener);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(listener);
        }
    }

    private int request(TencentLocationRequest request, TencentLocationListener listener, Looper looper, boolean repeat) {
        if (request == null || listener == null) {
            return 1;
        }
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        synchronized (mListeners) {
            Handler old = mListeners.put(listener, handler);
            if (old != null) {
                old.removeCallbacksAndMessages(listener);
            }
        }
        // Only the interval and allowGps fields of the request are read here; the request level,
        // GPS-first and its timeout are ignored, unlike the Tencent location SDK.
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                synchronized (mListeners) {
                    if (mListeners.get(listener) != handler) {
                        return;
                    }
                }
                locate(request, listener);
                if (repeat && request.interval > 0) {
                    handler.postAtTime(this, listener, android.os.SystemClock.uptimeMillis() + request.interval);
                }
            }
        };
        handler.postAtTime(deliver, listener, android.os.SystemClock.uptimeMillis());
        return 0;
    }

    @SuppressLint("MissingPermission")
    private void locate(TencentLocationRequest request, TencentLocationListener listener) {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            // No new fix is asked for: the newest last-known position among these providers is
            // used, so even a fresh-location request can get an old position or none, unlike the
            // Tencent location SDK, which locates the device.
            String[] providers = request.allowGps
                    ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}
                    : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
            for (String provider : providers) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                    // no permission for, or no such, provider
                }
            }
        }
        if (best == null) {
            listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix available");
            return;
        }
        Address address = null;
        try {
            List<Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                address = found.get(0);
            }
        } catch (Exception ignored) {
            // geocoder unavailable
        }
        if (address == null) {
            listener.onLocationChanged(null, ERROR_NO_ADDRESS, "no address for the location");
            return;
        }
        String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        listener.onLocationChanged(new Fix(address.getAdminArea(), city, address.getSubLocality(), best.getProvider()),
                ERROR_OK, "");
    }

    private static final class Fix implements TencentLocation {
        private final String province;
        private final String city;
        private final String district;
        private final String provider;

        Fix(String province, String city, String district, String provider) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.provider = provider;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getProvider() {
            return provider;
        }
    }
}
