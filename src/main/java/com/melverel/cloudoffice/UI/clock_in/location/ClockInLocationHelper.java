package com.melverel.cloudoffice.UI.clock_in.location;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.clock_in.model2.AddressItem;
import com.melverel.cloudoffice.UI.clock_in.model2.WifiItem;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PermissionUtil;
import com.melverel.cloudoffice.location.LocationHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide holder of the last clock-in fix, address, POI name and Wi-Fi lists. LocationHelper
 * reports through onReceive, which stores the result and notifies the one ClockInCallback.
 */
public class ClockInLocationHelper implements LocationHelper.LocationReceiver {
    /**
     * Volatile, so a thread that reads instance outside the lock in getInstance sees a fully
     * constructed object.
     */
    private static volatile ClockInLocationHelper instance = null;
    private volatile double latitude;
    private volatile double longitude;
    private LocationHelper locationClient;
    private List<AddressItem> locations = new ArrayList<>();
    private List<WifiItem> wifis = new ArrayList<>();

    public List<AddressItem> getLocations() {
        return locations;
    }

    public List<WifiItem> getWifis() {
        return wifis;
    }

    public void setWifis(List<WifiItem> wifis) {
        this.wifis = wifis;
    }

    public void setLocations(List<AddressItem> locations) {
        this.locations = locations;
    }

    /**
     * Both start empty and change only on a successful fix, so after a failed fix they still hold
     * the previous values.
     */
    private volatile String address = "";
    private volatile String poiName = "";
    private volatile boolean locationSuccess;

    private ClockInLocationHelper() {
        MethodBeat.i(84378);
        MethodBeat.o(84378);
    }

    public static ClockInLocationHelper getInstance() {
        MethodBeat.i(84379);
        // Double-checked: the outer test keeps later calls lock-free, and the inner test stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ClockInLocationHelper.class) {
                if (instance == null) {
                    instance = new ClockInLocationHelper();
                }
            }
        }
        MethodBeat.o(84379);
        return instance;
    }

    protected boolean checkPermission(String permission, Context context) {
        MethodBeat.i(84380);
        boolean result = PermissionUtil.hasPermissions(context, Collections.singletonList(permission));
        MethodBeat.o(84380);
        return result;
    }

    /**
     * 检测定位权限
     */
    public boolean hasLocationPermission(Context context) {
        MethodBeat.i(84381);
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context)) {
            MethodBeat.o(84381);
            return true;
        }
        MethodBeat.o(84381);
        return false;
    }

    public void startLocation(Context context) {
        MethodBeat.i(84382);
        // Without fine location permission nothing starts, and onReceive and the listener are
        // never called.
        if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context)) {
            // A new client is made on every call and becomes the one stopLocation stops.
            locationClient = new LocationHelper();
            locationClient.setLocationReceiver(this);
            locationClient.startLocation();
        }
        MethodBeat.o(84382);
    }

    public void stopLocation() {
        MethodBeat.i(84383);
        // Does nothing when startLocation never got past the permission check.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        MethodBeat.o(84383);
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }


    public double getLatitude() {
        return latitude;
    }


    public double getLongitude() {
        return longitude;
    }


    @Override
    public void onReceive(int type, double lat, double lng, AMapLocation amapLocation) {
        MethodBeat.i(84384);
        // Coordinates are stored even when the fix fails, so getLatitude and getLongitude may come
        // from a failed attempt.
        latitude = lat;
        longitude = lng;
        // A fix counts as successful only with the success error code and a non-empty city code.
        // Anything else, including a null location, reports onFailure.
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS && !TextUtils.isEmpty(amapLocation.getCityCode())) {
            address = amapLocation.getAddress();
            poiName = amapLocation.getPoiName();
            locationSuccess = true;
            Logger.error("AMapLocation", "address = " + amapLocation.getAddress());
            Logger.error("AMapLocation", "street = " + amapLocation.getStreet());
            Logger.error("AMapLocation", "Description = " + amapLocation.getDescription());
            Logger.error("AMapLocation", "getDistrict = " + amapLocation.getDistrict());
            Logger.error("AMapLocation", "getProvince = " + amapLocation.getProvince());
            Logger.error("AMapLocation", "getProvider = " + amapLocation.getProvider());
            Logger.error("AMapLocation", "getCity = " + amapLocation.getCity());
            Logger.error("AMapLocation", "getPoiName = " + amapLocation.getPoiName());
            // The listener is optional; with none set, the result is only stored.
            if (listener != null) {
                listener.onLocated();
            }
        } else {
            locationSuccess = false;
            if (listener != null) {
                listener.onLocateFailed();
            }
        }
        MethodBeat.o(84384);
    }


    /**
     * Returns "" when the platform gives no connection info.
     */
    public String getWifiSsid(Context context) {
        MethodBeat.i(84385);
        String ssid = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        ssid = wifiInfo == null ? "" : wifiInfo.getSSID();
        MethodBeat.o(84385);
        return ssid;
    }


    /**
     * The result means different things by platform level. Below API 23 it is this device's Wi-Fi
     * MAC; from 23 on it is the BSSID of the connected access point. It can be null on the legacy
     * path.
     */
    public static String getMacAddress(Context context) {
        MethodBeat.i(84386);
        String mac = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getMacAddressLegacy(context);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            mac = getBssidMac(context);
        } else {
            mac = getBssidMac(context);
        }

        MethodBeat.o(84386);
        return mac;
    }


    /**
     * Returns the fixed fallback value when the context or Wi-Fi service is missing. Returns null
     * when connection info can't be read, because an exception from getConnectionInfo is
     * swallowed.
     */
    private static String getMacAddressLegacy(Context context) {
        MethodBeat.i(84387);
        if (context == null) {
            MethodBeat.o(84387);
            return "02:00:00:00:00:00";
        }
        WifiManager wifiMan = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiMan == null) {
            MethodBeat.o(84387);
            return "02:00:00:00:00:00";
        }
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiMan.getConnectionInfo();
        } catch (Exception e) {
        }
        if (wifiInfo == null) {
            MethodBeat.o(84387);
            return null;
        }

        String mac = wifiInfo.getMacAddress();
        String result = mac;
        if (!TextUtils.isEmpty(mac)) {
            // Locale.ENGLISH makes the upper-casing independent of the device locale; null or
            // empty values are returned unchanged.
            result = mac.toUpperCase(Locale.ENGLISH);
        }
        MethodBeat.o(84387);
        return result;
    }

    public String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Returns the connected BSSID only if it also appears in the latest scan results. Otherwise,
     * or on any exception, it returns the fixed fallback value.
     */
    private static String getBssidMac(Context context) {
        MethodBeat.i(84388);
        String mac = "02:00:00:00:00:00";
        try {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifiMan != null) {
                List<ScanResult> localList = wifiMan.getScanResults();
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                if (localList != null && wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getBSSID())) {
                    for (int i = 0; i < localList.size(); i++) {
                        ScanResult result = localList.get(i);
                        if (result != null && wifiInfo.getBSSID().equals(result.BSSID)) {
                            mac = result.BSSID;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(84388);
            return "02:00:00:00:00:00";
        }
        MethodBeat.o(84388);
        return mac;
    }

    /**
     * True when any entry's MAC equals the current value from getMacAddress, ignoring case. A null
     * or empty list returns false without touching Wi-Fi.
     */
    public static boolean containsCurrentMac(List<WifiItem> wifis) {
        MethodBeat.i(84389);
        if (wifis == null || wifis.isEmpty()) {
            MethodBeat.o(84389);
            return false;
        }
        // The application context is used, so the lookup does not depend on a caller's activity.
        String mac = getMacAddress(YYWCloudOfficeApplication.getInstance());
        for (WifiItem wifi : wifis) {
            if (wifi != null && wifi.getMac().equalsIgnoreCase(mac)) {
                MethodBeat.o(84389);
                return true;
            }
        }

        MethodBeat.o(84389);
        return false;
    }

    /**
     * 两点间距离m
     */
    public double distanceMeters(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Haversine great-circle distance on a sphere of radius 6378137 m; note that longitude
        // comes before latitude in the parameters. Example: same longitude, latitudes 0.001° apart
        // give 0.001 × π/180 × 6378137 ≈ 111.3195 m, returned as 111.32.
        MethodBeat.i(84390);
        double Lat1 = toRadians(latitude1); // 纬度
        double Lat2 = toRadians(latitude2);
        double a = Lat1 - Lat2;//两点纬度之差
        double b = toRadians(longitude1) - toRadians(longitude2); //经度之差
        double c = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));//计算两点距离的公式
        c = c * 6378137.0;
        // UP rounds away from zero, so 12.341 becomes 12.35 and any nonzero distance stays at
        // least 0.01.
        c = new BigDecimal(c).setScale(2, RoundingMode.UP).doubleValue();//浮点型(精度在小数点后2位)
        MethodBeat.o(84390);
        return c;
    }

    private double toRadians(double d) {
        return d * Math.PI / 180.0d;
    }

    public List<AddressItem> getAddressList() {
        return getLocations();
    }

    public void setAddressList(List<AddressItem> addressList) {
        setLocations(addressList);
    }

    public List<WifiItem> getWifiList() {
        return getWifis();
    }

    public void setWifiList(List<WifiItem> wifiList) {
        setWifis(wifiList);
    }

    /**
     * No clock-in address is set, so location clock-in is off.
     */
    public static boolean isDisabledFor(List<AddressItem> addressList) {
        return addressList == null || addressList.isEmpty();
    }

    public static boolean isWifiListEmpty(List<WifiItem> wifiList) {
        return wifiList == null || wifiList.isEmpty();
    }

    public String getWifiName(Context context) {
        return getWifiSsid(context);
    }

    public static String getDeviceId(Context context) {
        return DisplayUtil.getDeviceId(context);
    }

    /**
     * Whether the last fix succeeded (success code and a city code).
     */
    public boolean isLocationSuccess(Context context) {
        return locationSuccess && hasLocationPermission(context);
    }

    /**
     * Location may be used: the permission is granted and a location provider is switched on.
     */
    public boolean isLocationEnabled(Context context) {
        if (!hasLocationPermission(context)) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Distance in metres between (latitude1, longitude1) and (longitude2, latitude2), in the
     * argument order the callers use.
     */
    public double distance(double latitude1, double longitude1, double longitude2, double latitude2) {
        return distanceMeters(longitude1, latitude1, longitude2, latitude2);
    }

    ClockInCallback listener;

    public void setListener(ClockInCallback listener) {
        this.listener = listener;
    }

    /**
     * Outcome of each fix. onSuccess is called after address and poiName are updated; onFailure is
     * called otherwise.
     */
    public interface ClockInCallback {
        public void onLocated();

        public void onLocateFailed();
    }
}
