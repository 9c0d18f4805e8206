package com.amap.location.client;

import com.amap.location.device.sensor.SensorData;
import com.amap.location.client.stats.ReportConfig;

/**
 * Plain settings holder passed to LocationClient.init; mode 4 together with enableUpload is what
 * lets StatsReporter start collection.
 */
public class ClientOptions {

    public interface ResultCallback {
        void onData(byte[] data);
    }

    public interface Transform {
        double[] transform(double[] pos);
    }

    public byte mode = -1;
    public String appKey = "";
    public String appName = "";
    public String packageName = "";
    public String version = "";
    public String channel = "";
    public String userId = "";
    public String deviceId = "";
    public String token = "";
    public boolean enableUpload = true;
    public String[] authorities = null;
    public ResultCallback callback = null;
    /**
     * Static, so it is shared by every ClientOptions instance rather than set per client.
     */
    public static boolean debugMode = false;
    public SensorData sensorData = null;
    public ReportConfig reportConfig = null;

    public Transform transform = null;
}
