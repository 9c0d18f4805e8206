/*
 * Stand-in for AMap's old location entry point (com.amap.api.location.LocationManagerProxy, location SDK
 * 1.x), which no registry serves; the served location SDK 5.5.0 dropped it. It does the work with the
 * served AMapLocationClient: requestLocationUpdates starts the client with the interval asked for and hands
 * its fixes to the listener, removeUpdates stops it, destroy releases it. If the client cannot be made on
 * this device, no fix is ever delivered.
 */
package com.amap.api.location;

import android.content.Context;
import android.util.Log;

public class LocationManagerProxy {

    private static final String TAG = "LocationManagerProxy";

    private final AMapLocationClient client;
    private AMapLocationListener listener;

    private LocationManagerProxy(Context context) {
        AMapLocationClient c = null;
        try {
            c = new AMapLocationClient(context.getApplicationContext());
        } catch (Throwable t) {
            Log.w(TAG, "no location client: " + t);
        }
        client = c;
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** provider is kept for the old API ("lbs" or "gps"); minDistance is not used by the client. */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        if (client == null) {
            return;
        }
        if (this.listener != null && this.listener != listener) {
            client.unRegisterLocationListener(this.listener);
        }
        this.listener = listener;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(Math.max(1000L, minTime));
        option.setLocationMode("gps".equals(provider)
                ? AMapLocationClientOption.AMapLocationMode.Device_Sensors
                : AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(listener);
        client.startLocation();
    }

    public void removeUpdates(AMapLocationListener listener) {
        if (client == null) {
            return;
        }
        client.unRegisterLocationListener(listener);
        if (listener == this.listener) {
            this.listener = null;
            client.stopLocation();
        }
    }

    public void destroy() {
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
        }
        listener = null;
    }
}
