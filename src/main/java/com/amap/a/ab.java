package com.amap.a;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.List;

public class ab {

    /**
     * Copies a location into r; coordinates are scaled by 1E6 and truncated, so 116.3974 becomes
     * 116397400.
     */
    public static void copyLocation(@NonNull dz r, @NonNull Location location, long timestampDiff, long lastGpsUptime) {
        MethodBeat.i(991);
        r.b = timestampDiff;
        r.a = lastGpsUptime;
        r.c = (int) (location.getLongitude() * 1E6);
        r.d = (int) (location.getLatitude() * 1E6);
        r.e = (int) location.getAltitude();
        r.f = (int) location.getAccuracy();
        r.g = (int) location.getSpeed();
        // Bearing, speed, accuracy and altitude lose their fractional parts in the casts.
        r.h = (short) location.getBearing();
        Bundle extras = location.getExtras();
        // Satellite count defaults to 0 when extras are missing or unreadable; a value over 127
        // wraps in the byte cast.
        r.i = 0;
        try {
            if (extras != null) {
                r.i = (byte) extras.getInt("satellites", 0);
            }
        } catch (Exception e) {
        }
        MethodBeat.o(991);
    }

    public static void copyLocation(@NonNull dz r, short type, @NonNull Location location, long lastNlpUptime, long timestampDiffNlp) {
        MethodBeat.i(990);
        // This overload passes the third argument as r.b and the fourth as r.a, the reverse of the
        // names here.
        r.j = type;
        copyLocation(r, location, lastNlpUptime, timestampDiffNlp);
        MethodBeat.o(990);
    }

    /**
     * True only for a GPS-provider fix with latitude strictly within ±90 and longitude strictly
     * within ±180.
     */
    public static boolean isValidGpsLocation(Location location) {
        MethodBeat.i(993);
        boolean ret = (location != null && LocationManager.GPS_PROVIDER.equalsIgnoreCase(location.getProvider())
                && location.getLatitude() > -90 && location.getLatitude() < 90 &&
                location.getLongitude() > -180 && location.getLongitude() < 180);
        MethodBeat.o(993);
        return ret;
    }

    public static boolean a(Context context, Location location) {
        MethodBeat.i(994);
        boolean ret;
        // From API 18 the check delegates to z.a(location); before that an emulator model "sdk" or
        // z.b(context) counts.
        if (Build.VERSION.SDK_INT >= 18) {//4.3
            ret = z.a(location);
        } else {
            ret = (Build.MODEL.equals("sdk") || z.b(context));
        }
        MethodBeat.o(994);
        return ret;
    }

    /**
     * Returns the mean c() of mobile entries with d() above 10, times 100, or Short.MAX_VALUE when
     * none qualify.
     */
    public static short a(@NonNull List<ec> wifiList,
                          boolean collectInfoOnly,
                          List<bv> scanDiffInfoList) {
        MethodBeat.i(992);
        double totalQ = 0d;
        int total = 0;
        short score = Short.MAX_VALUE;
        // wifiList is always cleared and only refilled when collectInfoOnly is true.
        wifiList.clear();
        if (scanDiffInfoList != null) {
            for (bv item : scanDiffInfoList) {
                int level = item.b();
                float q = item.d();
                boolean mobile = item.a();
                // Entries with level outside 2..32 are skipped both for the score and the list.
                if (level <= 1 || level > 32) continue;
                if (mobile && q > 10) {
                    totalQ += item.c();
                    total++;
                }
                if (collectInfoOnly) {
                    ec r = new ec();
                    r.a = (byte)level;
                    r.b = (byte)Math.round(item.c());
                    r.c = (byte)Math.round(q);
                    r.d = (short)Math.round(item.e());
                    r.e = (byte) (mobile ? 1 : 0);
                    wifiList.add(r);
                }
            }
            if (total > 0) {
                // For example c() values 0.4 and 0.6 average 0.5 and give a score of 50.
                score = (short)Math.round(((float)(totalQ / total)) * 100);
            }
        }
        MethodBeat.o(992);
        return score;
    }
}
