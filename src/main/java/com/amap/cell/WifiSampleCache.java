package com.amap.cell;

import android.net.wifi.ScanResult;

import com.amap.location.device.util.StringToLong;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the shared LocationCache behind static synchronized methods, so every read and update
 * holds the class lock.
 */
public class WifiSampleCache {
    private static LocationCache cache;

    static {
        MethodBeat.i(932);
        cache = new LocationCache();
        MethodBeat.o(932);
    }

    // lac in the high 32 bits, cid in the low 32 bits
    public static long combineKey(int lac, int cid) {
        return (cid & 4294967295L) | ((lac & 4294967295L) << 32);
    }

    public static synchronized short lookupCellLevel(long key) {
        MethodBeat.i(929);
        short level = cache.lookupCell(key);
        MethodBeat.o(929);
        return level;
    }

    public static synchronized void clearCache() {
        MethodBeat.i(931);
        cache.clear();
        MethodBeat.o(931);
    }

    public static synchronized void updateCells(List<CellReport> cellReports) {
        MethodBeat.i(927);
        // A null or empty list returns early and leaves the cache as it was.
        if (cellReports == null || cellReports.isEmpty()) {
            MethodBeat.o(927);
        } else {
            List<LocationSample> samples = new ArrayList<>(cellReports.size());
            for (CellReport cellReport : cellReports) {
                CellSample sample = null;
                // Types 1 to 4 are cast to GsmCell, CdmaCell, WcdmaCell and LteCell. Any other
                // type yields no sample and is skipped, and a type whose cell object has a
                // different class throws ClassCastException.
                if (cellReport.type == 1) {
                    GsmCell gsmCell = (GsmCell) cellReport.cell;
                    sample = new CellSample(gsmCell.lac, gsmCell.cid, gsmCell.signal);
                } else if (cellReport.type == 3) {
                    WcdmaCell cell2 = (WcdmaCell) cellReport.cell;
                    sample = new CellSample(cell2.lac, cell2.cid, cell2.signal);
                } else if (cellReport.type == 4) {
                    LteCell cell3 = (LteCell) cellReport.cell;
                    sample = new CellSample(cell3.lac, cell3.cid, cell3.signal);
                } else if (cellReport.type == 2) {
                    CdmaCell cell4 = (CdmaCell) cellReport.cell;
                    sample = new CellSample(cell4.lac, cell4.cid, cell4.signal);
                }
                if (sample != null) {
                    samples.add(sample);
                }
            }
            cache.updateCells(samples);
            MethodBeat.o(927);
        }
    }

    public static synchronized short lookupWifiLevel(long key) {
        MethodBeat.i(930);
        short level = cache.lookupWifi(key);
        MethodBeat.o(930);
        return level;
    }

    public static synchronized void updateWifi(List<ScanResult> scanResult) {
        MethodBeat.i(928);
        if (scanResult == null || scanResult.isEmpty()) {
            MethodBeat.o(928);
        } else {
            List<LocationSample> samples = new ArrayList<>(scanResult.size());
            for (ScanResult result : scanResult) {
                // The Wi-Fi key is the BSSID converted by StringToLong.toLong; it shares the long
                // key space used by the cell keys.
                samples.add(new WifiSample(StringToLong.toLong(result.BSSID), result.level));
            }
            cache.updateWifi(samples);
            MethodBeat.o(928);
        }
    }

    public static class CellSample implements LocationSample {
        private int lac;
        private int cid;
        private int signal;

        CellSample(int lac, int cid, int signal) {
            this.lac = lac;
            this.cid = cid;
            this.signal = signal;
        }

        @Override
        public long getKey() {
            MethodBeat.i(926);
            // The cell key is built with combineKey, so the same lac and cid always map to the
            // same cache entry.
            long combineKey = WifiSampleCache.combineKey(this.lac, this.cid);
            MethodBeat.o(926);
            return combineKey;
        }

        @Override
        public int getLevel() {
            return this.signal;
        }
    }

    public static class WifiSample implements LocationSample {
        private long bssid;
        private int level;

        WifiSample(long bssid, int level) {
            this.bssid = bssid;
            this.level = level;
        }

        @Override
        public long getKey() {
            return this.bssid;
        }

        @Override
        public int getLevel() {
            return this.level;
        }
    }
}
