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

    private Context g;
    private ag i;
    private Looper h;
    private bt d;
    private boolean c;
    private boolean j;
    private ai a;
    private LocationListener b;
    private bw e;
    private final Object f = new Object();

    public ah(Context context,
              @NonNull com.amap.location.a.a_2.a_3 params,
              @NonNull ag callback,
              @NonNull Looper looper) {
        MethodBeat.i(1006);
        this.g = context;
        this.h = looper;
        d = bt.a(context);
        this.i = callback;
        this.a = new ai(context, params, looper);
        // Fixes are used only while j is set; a valid GPS fix not judged by ab.a(context,
        // location) starts ai and reports its snapshot.
        b = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                MethodBeat.i(1004);
                if (!ah.this.j) {
                    MethodBeat.o(1004);
                    return;
                }
                try {
                    if (ab.isValidGpsLocation(location)
                            && !ab.a(ah.this.g, location)) {
                        ah.this.b();
                        if (ah.this.i != null) {
                            ai.a_2 snapshot = ah.this.a.f();
                            ah.this.i.a(location, snapshot.a, snapshot.b, System.currentTimeMillis());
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
                ah.this.a(calcInterval);
                MethodBeat.o(1005);
            }
        };
        MethodBeat.o(1006);
    }

    private void a(int scanInterval) {
        MethodBeat.i(1011);
        // An interval below 4 means scanning; ai is switched only when that state changes.
        boolean isScanning = scanInterval < 4;
        if (c != isScanning) {
            c = isScanning;
            if (c) {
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
    public void a(String locationProviderName, long minTime, float minDistance) {
        MethodBeat.i(1007);
        // The lock on f keeps registration and removal from interleaving and setting j out of
        // order.
        synchronized (f) {
            j = true;
            try {
                List<String> providers = d.a();
                if (providers.contains(LocationManager.GPS_PROVIDER)
                        || providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                    d.a(locationProviderName, minTime, 0, b, h);
                    d.a(e, h);
                }
            } catch (Throwable e) {
            }
        }
        MethodBeat.o(1007);
    }
    
    /**
     * Clears j first so callbacks still queued are ignored, then unregisters both listeners.
     */
    public void a() {
        MethodBeat.i(1008);
        synchronized (f) {
            j = false;
            try {
                d.a(b);
                d.a(e);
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
