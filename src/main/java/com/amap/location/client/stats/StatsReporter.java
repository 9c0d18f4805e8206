package com.amap.location.client.stats;

import android.content.Context;

import com.amap.cell.CollectConfig;
import com.amap.cell.Collector;
import com.amap.cell.UploadPolicy;
import com.amap.cell.StoragePolicy;
import com.amap.location.client.ClientOptions;
import com.amap.location.client.ServiceConfig;
import com.amap.location.device.DeviceInfo;
import com.amap.location.device.SettingsStore;
import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Static wrapper around Collector that starts collection only under the options and config checks
 * in startReporting.
 */
public class StatsReporter {

    public static void setLevel(int level) {
        MethodBeat.i(780);

        Collector.recordEvent(level);

        MethodBeat.o(780);
    }

    public static void writeData(int type, byte[] data) {
        MethodBeat.i(781);

        Collector.recordData(type, data);

        MethodBeat.o(781);
    }

    public static void startReporting(Context context, final ClientOptions options,
                                      final ServiceConfig config) {
        MethodBeat.i(782);

        // Collection runs only for mode 4 with uploads enabled in both options and config; in
        // every other case this method does nothing. Any null options or config throws here.
        if (options.mode == 4 && options.enableUpload && config.isEnabled()) {
            SettingsStore.setMode((byte) 4);
            SettingsStore.setAppName(options.appName);
            SettingsStore.setAppKey(options.appKey);
            // The SettingsStore fields and the OAID are set before Collector.start, so collection
            // starts with them already in place.
            DeviceInfo.fetchOaid(context);
            SettingsStore.setToken(options.token);
            SettingsStore.setDeviceId(options.deviceId);

            CollectConfig collectConfig = new CollectConfig();
            collectConfig.sensorData = options.sensorData;

            // Every value except the batch and count limits comes from options.reportConfig when
            // it is set, and is read on each call. Setting reportConfig later therefore still
            // takes effect.
            StoragePolicy msc = new StoragePolicy() {
                @Override
                public int batchCount() {
                    return 10;
                }

                @Override
                public int maxCount() {
                    return 10000;
                }

                @Override
                public void reset() {

                }

                @Override
                public boolean isUploadAllowed(int type) {
                    // Type 1 is always allowed. Type 0 is allowed only when reportConfig says
                    // uploadOnMobile, and any other type is refused.
                    if (type == 1) {
                        return true;
                    }

                    if (type == 0 && options.reportConfig != null) {
                        return options.reportConfig.uploadOnMobile;
                    }

                    return false;
                }

                @Override
                public long minInterval(int i) {
                    if (options.reportConfig != null) {
                        return options.reportConfig.minInterval;
                    }

                    return 1000L;
                }

                @Override
                public long maxInterval(int i) {
                    if (options.reportConfig != null) {
                        return options.reportConfig.maxInterval;
                    }

                    return 5000L;
                }

                @Override
                public long minSize() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.minSize;
                    }

                    return 100L;
                }

                @Override
                public long uploadInterval() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.uploadInterval;
                    }

                    // Fallback intervals are in milliseconds: 5 * 60 * 1000 = 300000 (five
                    // minutes) for upload and 60000 for retry.
                    return 5 * 60 * 1000L;
                }

                @Override
                public long retryInterval() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.retryInterval;
                    }

                    return 60 * 1000L;
                }

                @Override
                public long maxSize() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.maxSize;
                    }

                    return 100 * 1000L;
                }

                @Override
                public long expireTime() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.expireTime;
                    }

                    // 10 * 24 * 60 * 60 * 1000 = 864000000 ms, which is ten days.
                    return 10 * 24 * 60 * 60 * 1000L;
                }
            };
            collectConfig.storagePolicy = msc;

            // Same values as the storage policy, apart from batchCount, which returns a long.
            UploadPolicy csc = new UploadPolicy() {
                @Override
                public long batchCount() {
                    return 10L;
                }

                @Override
                public int maxCount() {
                    return 10000;
                }

                @Override
                public void reset() {

                }

                @Override
                public boolean isUploadAllowed(int type) {
                    if (type == 1) {
                        return true;
                    }

                    if (type == 0 && options.reportConfig != null) {
                        return options.reportConfig.uploadOnMobile;
                    }

                    return false;
                }

                @Override
                public long minInterval(int i) {
                    if (options.reportConfig != null) {
                        return options.reportConfig.minInterval;
                    }

                    return 1000L;
                }

                @Override
                public long maxInterval(int i) {
                    if (options.reportConfig != null) {
                        return options.reportConfig.maxInterval;
                    }

                    return 5000L;
                }

                @Override
                public long minSize() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.minSize;
                    }

                    return 100L;
                }

                @Override
                public long uploadInterval() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.uploadInterval;
                    }

                    return 5 * 60 * 1000L;
                }

                @Override
                public long retryInterval() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.retryInterval;
                    }

                    return 60 * 1000L;
                }

                @Override
                public long maxSize() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.maxSize;
                    }

                    return 100 * 1000L;
                }

                @Override
                public long expireTime() {
                    if (options.reportConfig != null) {
                        return options.reportConfig.expireTime;
                    }

                    return 10 * 24 * 60 * 60 * 1000L;
                }
            };
            collectConfig.uploadPolicy = csc;

            Collector.start(context, collectConfig);
        }

        MethodBeat.o(782);
    }

    public static void stopReporting(ClientOptions options) {
        MethodBeat.i(783);

        // Collector is stopped only for mode 4, mirroring the start condition; a null options does
        // nothing.
        if (options != null && options.mode == 4) {
            Collector.stop();
        }

        MethodBeat.o(783);
    }
}
