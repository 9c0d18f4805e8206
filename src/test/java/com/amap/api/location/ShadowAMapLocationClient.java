package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for AMap's location client, whose fixes come from the device's GPS and AMap's positioning servers, neither
 * of which this host has. It reads the device: a started client hands its listener, on the main looper, an AMapLocation
 * made from the location the device's LocationManager holds (a test sets it with
 * shadowOf(locationManager).simulateLocation), and each later one while it runs; a client asked for one fix stops after
 * it. While the device has no location, nothing is handed on. The fix carries latitude and longitude only (no address:
 * that is the positioning servers' work).
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private LocationListener device;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context.getApplicationContext();
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Implementation
    protected void startLocation() {
        if (device != null) {
            return;
        }
        LocationManager manager = context.getSystemService(LocationManager.class);
        device = this::deliver;
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option == null ? 2000 : option.getInterval(), 0f,
                device, Looper.getMainLooper());
        Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            LocationListener started = device;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (device == started) {
                    deliver(last);
                }
            });
        }
    }

    private void deliver(Location fix) {
        if (option != null && option.isOnceLocation()) {
            stopLocation();
        }
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setAccuracy(fix.getAccuracy());
        location.setTime(fix.getTime());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Implementation
    protected void stopLocation() {
        if (device != null) {
            context.getSystemService(LocationManager.class).removeUpdates(device);
            device = null;
        }
    }

    @Implementation
    protected void onDestroy() {
        stopLocation();
        listener = null;
    }
}
