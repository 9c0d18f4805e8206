package com.amap.a;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiScanUtils {

    /**
     * Fills dst with at most 40 results, strongest first, after dropping results that share a
     * BSSID.
     */
    public static void fillWifiInfos(@NonNull List<b_2> dst, @Nullable List<ScanResult> scanResults) {
        MethodBeat.i(998);
        dst.clear();
        if (scanResults != null) {
            scanResults = removeDuplicateBssids(scanResults);
            scanResults = sortByLevel(scanResults);
            int count = scanResults.size();
            if (count > 40) {
                count = 40;
            }
            for (int i = 0; i < count; i++) {
                ScanResult result = scanResults.get(i);
                if (result != null) {
                    b_2 info = new b_2();
                    // Age d is in seconds, from the microsecond scan timestamp converted to
                    // milliseconds, and clamped at 0 for timestamps ahead of now.
                    info.a = com.amap.location.b.e.g.macToLong(result.BSSID);
                    info.b = (short) result.level;
                    // SSID is cut to its first 32 characters.
                    info.c = (result.SSID != null) ? result.SSID.substring(0, Math.min(32, result.SSID.length())) : "";
                    info.f = (short)result.frequency;
                    if (Build.VERSION.SDK_INT >= 17) {
                        info.e = result.timestamp / 1000;
                        info.d = (short) ((SystemClock.elapsedRealtime() - info.e) / 1000);
                        if (info.d < 0) {
                            info.d = 0;
                        }
                    }
                    dst.add(info);
                }
            }
        }
        MethodBeat.o(998);
    }

    // keeps one scan result per BSSID
    private static List<ScanResult> removeDuplicateBssids(@NonNull List<ScanResult> sources) {
        MethodBeat.i(999);
        List<ScanResult> scanResultList = new ArrayList<>();
        Map<String, ScanResult> map = new HashMap<>();
        for (int i = 0; i < sources.size(); i++) {
            ScanResult result = sources.get(i);
            // Later results overwrite earlier ones with the same BSSID, so which entry survives
            // depends on list order.
            map.put(result.BSSID, result);
        }
        scanResultList.addAll(map.values());
        MethodBeat.o(999);
        return scanResultList;
    }

    /**
     * Sorts in place by descending level and returns the same list.
     */
    public static List<ScanResult> sortByLevel(@NonNull List<ScanResult> scanResultList) {
        MethodBeat.i(1001);
        Collections.sort(scanResultList, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult lhs, ScanResult rhs) {
                MethodBeat.i(997);
                int ret = compareLevel(lhs, rhs);
                MethodBeat.o(997);
                return ret;
            }

            private int compareLevel(ScanResult lhs, ScanResult rhs) {
                return rhs.level - lhs.level;
            }
        });
        MethodBeat.o(1001);
        return scanResultList;
    }

    /**
     * Tests whether shared BSSIDs make up enough of both scans: 6 shared out of 8+6 results meets
     * limit 0.8 because 12 >= 11.2.
     */
    public static boolean isSimilar(@Nullable List<ScanResult> older, @Nullable List<ScanResult> newer, double limit) {
        MethodBeat.i(1000);
        if (older == null || newer == null) {
            MethodBeat.o(1000);
            return false;
        }
        int size1 = older.size();
        int size2 = newer.size();
        int count = size1 + size2;
        // The smaller list is walked against a map of the larger one; the sizes are summed before
        // the swap so the ratio is unaffected.
        if (size1 <= size2) {
            List<ScanResult> tmp = newer;
            newer = older;
            older = tmp;
        }
        Map<String, Integer> map = new HashMap<String, Integer>(older.size());
        for (ScanResult r : older) {
            if (r.BSSID != null) {
                map.put(r.BSSID, 1);
            }
        }
        int sameCount = 0;
        for (ScanResult r : newer) {
            if (r.BSSID != null && map.get(r.BSSID) != null) {
                sameCount++;
            }
        }
        if (sameCount * 2.0d >= count * limit) {
            MethodBeat.o(1000);
            return true;
        } else {
            MethodBeat.o(1000);
            return false;
        }
    }

    public static boolean a(@NonNull Context context) {
        MethodBeat.i(1002);
        if (com.amap.location.b.e.g.a(context) == 1) {
            MethodBeat.o(1002);
            return true;
        }
        MethodBeat.o(1002);
        return false;
    }

    /**
     * Scanning counts as possible with Wi-Fi on, or from API 18 with always-available scanning;
     * exceptions count as not possible.
     */
    public static boolean isScanAvailable(@Nullable WifiManager wifimanager) {
        MethodBeat.i(1003);
        if (wifimanager != null) {
            try {
                if (wifimanager.isWifiEnabled()
                        || (Build.VERSION.SDK_INT >= 18 && wifimanager.isScanAlwaysAvailable())) {
                    MethodBeat.o(1003);
                    return true;
                }
            } catch (Exception e) {
            }
        }
        MethodBeat.o(1003);
        return false;
    }
}
