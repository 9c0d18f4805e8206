package com.amap.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

public class ah {

    private Context context;
    private ag callback;
    private Looper looper;
    private bt locationManager;
    private boolean scanning;
    private boolean listening;
    private ai a;
    private LocationListener locationListener;
    private bw e;
    private final Object lock = new Object();

    public ah(Context context,
              @NonNull com.amap.location.a.a_2.a_3 params,
              @NonNull ag callback,
              @NonNull Looper looper) {
        MethodBeat.i(1006);
        this.context = context;
        this.looper = looper;
        locationManager = bt.a(context);
        this.callback = callback;
        this.a = new ai(context, params, looper);
        // Fixes are used only while listening is set; a valid GPS fix not judged by ab.a(context,
        // location) starts ai and reports its snapshot.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                MethodBeat.i(1004);
                if (!ah.this.listening) {
                    MethodBeat.o(1004);
                    return;
                }
                try {
                    if (ab.isValidGpsLocation(location)
                            && !ab.a(ah.this.context, location)) {
                        ah.this.b();
                        if (ah.this.callback != null) {
                            ai.a_2 snapshot = ah.this.a.f();
                            ah.this.callback.a(location, snapshot.a, snapshot.b, System.currentTimeMillis());
                        }
                        MethodBeat.o(1004);
                        return;
                    }
                } catch (Throwable e) {
                }
                MethodBeat.o(1004);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };
        e = new bw() {

            @Override
            public void a() {

            }

            @Override
            public void a(int retCode) {

            }

            @Override
            public void b() {

            }

            // Each scan calculation result may toggle ai scanning according to the computed
            // interval.
            @Override
            public void a(int calcInterval, int scanCount, float speed, List<bv> scanDiffInfoList) {
                MethodBeat.i(1005);
                ah.this.updateScanning(calcInterval);
                MethodBeat.o(1005);
            }
        };
        MethodBeat.o(1006);
    }

    private void updateScanning(int scanInterval) {
        MethodBeat.i(1011);
        // An interval below 4 means scanning; ai is switched only when that state changes.
        boolean isScanning = scanInterval < 4;
        if (scanning != isScanning) {
            scanning = isScanning;
            if (scanning) {
                a.d();
            } else {
                a.c();
            }
        }
        MethodBeat.o(1011);
    }

    /**
     * Registers for updates only if GPS or passive providers exist; minDistance is ignored and 0
     * is passed.
     */
    public void requestLocationUpdates(String locationProviderName, long minTime, float minDistance) {
        MethodBeat.i(1007);
        // The lock keeps registration and removal from interleaving and setting listening
        // out of order.
        synchronized (lock) {
            listening = true;
            try {
                List<String> providers = locationManager.a();
                if (providers.contains(LocationManager.GPS_PROVIDER)
                        || providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                    locationManager.a(locationProviderName, minTime, 0, locationListener, looper);
                    locationManager.a(e, looper);
                }
            } catch (Throwable e) {
            }
        }
        MethodBeat.o(1007);
    }
    
    /**
     * Clears listening first so callbacks still queued are ignored, then unregisters both listeners.
     */
    public void removeUpdates() {
        MethodBeat.i(1008);
        synchronized (lock) {
            listening = false;
            try {
                locationManager.a(locationListener);
                locationManager.a(e);
            } catch (Throwable e) {
            }
        }
        MethodBeat.o(1008);
    }

    /**
     * Starts ai only when it is not already running; c() stops it only when running.
     */
    public void b() {
        MethodBeat.i(1009);
        if (!a.e()) {
            a.a();
        }
        MethodBeat.o(1009);
    }

    public void c() {
        MethodBeat.i(1010);
        if (a.e()) {
            a.b();
        }
        MethodBeat.o(1010);
    }
}
