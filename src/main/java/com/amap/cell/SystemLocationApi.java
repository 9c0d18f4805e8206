package com.amap.cell;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Build;
import android.os.Looper;

import androidx.annotation.RequiresPermission;

import com.amap.location.common.log.Logger;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

public class SystemLocationApi implements LocationApi {
    private LocationManager locationManager;

    public SystemLocationApi(Context context) {
        MethodBeat.i(1301);
        this.locationManager = (LocationManager) context.getSystemService("");
        MethodBeat.o(1301);
    }

    @Override // com.amap.cell.LocationApi
    public GpsStatus getGpsStatus(GpsStatus status) {
        MethodBeat.i(1313);
        if (this.locationManager == null) {
            MethodBeat.o(1313);
            return null;
        }
        try {
            GpsStatus currentStatus = this.locationManager.getGpsStatus(status);
            MethodBeat.o(1313);
            return currentStatus;
        } catch (SecurityException e) {
            Logger.warn("", "");
            MethodBeat.o(1313);
            return null;
        }
    }

    @Override // com.amap.cell.LocationApi
    public List<String> getAllProviders() {
        MethodBeat.i(1314);
        List<String> allProviders = this.locationManager == null ? null : this.locationManager.getAllProviders();
        MethodBeat.o(1314);
        return allProviders;
    }

    @Override // com.amap.cell.LocationApi
    public void removeNmeaListener(GpsStatus.NmeaListener listener) {
        MethodBeat.i(1305);
        if (this.locationManager != null) {
            this.locationManager.removeNmeaListener(listener);
        }
        MethodBeat.o(1305);
    }

    @Override // com.amap.cell.LocationApi
    public void removeLocationUpdates(LocationListener listener) {
        MethodBeat.i(1303);
        if (this.locationManager != null) {
            try {
                this.locationManager.removeUpdates(listener);
            } catch (Exception e) {
                Logger.warn("", "");
            }
        }
        MethodBeat.o(1303);
    }

    @Override // com.amap.cell.LocationApi
    public void removeNmeaMessageListener(OnNmeaMessageListener listener) {
        MethodBeat.i(1307);
        if (Build.VERSION.SDK_INT >= 24 && this.locationManager != null) {
            this.locationManager.removeNmeaListener(listener);
        }
        MethodBeat.o(1307);
    }

    @Override // com.amap.cell.LocationApi
    public void requestLocationUpdates(String provider, long minTime, float minDistance, LocationListener listener, Looper looper) {
        MethodBeat.i(1302);
        try {
            if (this.locationManager != null) {
                this.locationManager.requestLocationUpdates(provider, minTime, minDistance, listener, looper);
            }
        } catch (SecurityException e) {
            Logger.warn("", "");
        }
        MethodBeat.o(1302);
    }

    @Override // com.amap.cell.LocationApi
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    public boolean registerGnssStatusCallback(GnssStatus.Callback callback) {
        MethodBeat.i(1308);
        if (this.locationManager == null) {
            MethodBeat.o(1308);
            return false;
        }
        if (Build.VERSION.SDK_INT < 24) {
            MethodBeat.o(1308);
            return false;
        }
        try {
            boolean ret = this.locationManager.registerGnssStatusCallback(callback);
            MethodBeat.o(1308);
            return ret;
        } catch (SecurityException e) {
            Logger.error("", "", e);
            MethodBeat.o(1308);
            return false;
        }
    }

    @Override // com.amap.cell.LocationApi
    public boolean addGpsStatusListener(GpsStatus.Listener listener) {
        MethodBeat.i(1310);
        if (this.locationManager == null) {
            MethodBeat.o(1310);
            return false;
        }
        try {
            boolean added = this.locationManager.addGpsStatusListener(listener);
            MethodBeat.o(1310);
            return added;
        } catch (SecurityException e) {
            Logger.warn("", "");
            MethodBeat.o(1310);
            return false;
        }
    }

    @Override // com.amap.cell.LocationApi
    public boolean addNmeaListener(GpsStatus.NmeaListener listener, Looper looper) {
        MethodBeat.i(1304);
        if (this.locationManager == null) {
            MethodBeat.o(1304);
            return false;
        }
        try {
            boolean added = this.locationManager.addNmeaListener(listener);
            MethodBeat.o(1304);
            return added;
        } catch (SecurityException e) {
            Logger.warn("", "");
            MethodBeat.o(1304);
            return false;
        }
    }

    @Override // com.amap.cell.LocationApi
    public boolean addNmeaMessageListener(OnNmeaMessageListener listener, Looper looper) {
        MethodBeat.i(1306);
        if (this.locationManager == null) {
            MethodBeat.o(1306);
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT < 24) {
                MethodBeat.o(1306);
                return false;
            }
            boolean added = this.locationManager.addNmeaListener(listener);
            MethodBeat.o(1306);
            return added;
        } catch (SecurityException e) {
            Logger.warn("", "");
            MethodBeat.o(1306);
            return false;
        }
    }

    @Override // com.amap.cell.LocationApi
    public boolean isProviderEnabled(String provider) {
        MethodBeat.i(1312);
        if (this.locationManager == null) {
            MethodBeat.o(1312);
            return false;
        }
        try {
            boolean enabled = this.locationManager.isProviderEnabled(provider);
            MethodBeat.o(1312);
            return enabled;
        } catch (Exception e) {
            Logger.error("", "", e);
            MethodBeat.o(1312);
            return false;
        }
    }

    @Override // com.amap.cell.LocationApi
    public void unregisterGnssStatusCallback(GnssStatus.Callback callback) {
        MethodBeat.i(1309);
        if (this.locationManager != null && Build.VERSION.SDK_INT >= 24) {
            this.locationManager.unregisterGnssStatusCallback(callback);
        }
        MethodBeat.o(1309);
    }

    @Override // com.amap.cell.LocationApi
    public void removeGpsStatusListener(GpsStatus.Listener listener) {
        MethodBeat.i(1311);
        if (this.locationManager != null) {
            this.locationManager.removeGpsStatusListener(listener);
        }
        MethodBeat.o(1311);
    }
}
