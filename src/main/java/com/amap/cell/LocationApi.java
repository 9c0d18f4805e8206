package com.amap.cell;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.OnNmeaMessageListener;
import android.os.Looper;

import androidx.annotation.RequiresPermission;

import java.util.List;

public interface LocationApi {
    GpsStatus getGpsStatus(GpsStatus gpsStatus);

    List<String> getAllProviders();

    @Deprecated
    void removeNmeaListener(GpsStatus.NmeaListener nmeaListener);

    void removeLocationUpdates(LocationListener locationListener);

    void removeNmeaMessageListener(OnNmeaMessageListener onNmeaMessageListener);

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener locationListener, Looper looper);

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    boolean registerGnssStatusCallback(GnssStatus.Callback callback);

    @Deprecated
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    boolean addGpsStatusListener(GpsStatus.Listener listener);

    @Deprecated
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    boolean addNmeaListener(GpsStatus.NmeaListener nmeaListener, Looper looper);

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    boolean addNmeaMessageListener(OnNmeaMessageListener onNmeaMessageListener, Looper looper);

    boolean isProviderEnabled(String provider);

    @Deprecated
    void removeGpsStatusListener(GpsStatus.Listener listener);

    void unregisterGnssStatusCallback(GnssStatus.Callback callback);
}
