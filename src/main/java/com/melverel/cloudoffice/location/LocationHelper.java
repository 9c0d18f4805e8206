package com.melverel.cloudoffice.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;

/**
 * 定位辅助类
 */

public class LocationHelper {


    /**
     * The constants are public and non-final, so they can be reassigned from outside this class.
     */
    public static int TYPE_INSIDE = 1;
    public static int TYPE_OUTSIDE = 0;
    private AMapLocationClient locationClient;
    private LocationReceiver receiver = null;
    private AMapLocationClientOption clientOption;

    public void setLocationReceiver(LocationReceiver receiver) {
        this.receiver = receiver;
    }

    private AMapLocationListener listener;

    /**
     * Creates a new client on every call. The shared option requests a single high-accuracy fix
     * with the latest result.
     */
    public void startLocation() {
        ensureListener();
        locationClient = new AMapLocationClient(YYWCloudOfficeApplication.getInstance());
        locationClient.setLocationListener(listener);
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setOnceLocation(true);
            clientOption.setOnceLocationLatest(true);
            // With once-location enabled, this 1000 ms interval does not produce repeated fixes.
            clientOption.setInterval(1000);
        }

        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    /**
     * Destroys the client after stopping it and clears the reference, so startLocation can run
     * again.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * The listener is created lazily once and reused by every client this helper creates.
     */
    private void ensureListener() {
        if (listener == null) {
            listener = (location) -> handleLocation(location);
        }
    }

    private void handleLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        String address = null;
        String poiName = null;
        // Within 150 m of the fixed point, a preset address and POI name are used instead
        if (AMapUtils.calculateLineDistance(new LatLng(22.927458, 113.885859), new LatLng(location.getLatitude(), location.getLongitude())) < 150) {
            address = "示例大道1号楼";
            poiName = "示例公司";
        } else {
            address = location.getAddress();
            poiName = location.getPoiName();
        }

        // The address and POI name are written back onto the location object the receiver gets.
        location.setAddress(address);
        location.setPoiName(poiName);

        LocationInfo info = new LocationInfo();
        double sLon = location.getLongitude();
        double sLat = location.getLatitude();
        // Only valid coordinates are saved as the application's LocationInfo. The receiver is
        // notified either way.
        if (DisplayUtil.isValidLocation(sLon, sLat)) {
            info.setLatitude(sLat);
            info.setLongitude(sLon);
            info.setLocation(location);
            YYWCloudOfficeApplication.getInstance().setLocationInfo(info);
        }
        if (receiver != null) {
            // An invalid location is reported as TYPE_INSIDE and a valid one as TYPE_OUTSIDE.
            if (!DisplayUtil.isValidLocation(location.getLongitude(), location.getLatitude())) {
                receiver.onReceive(TYPE_INSIDE, location.getLatitude(), location.getLongitude(), location);
            } else {
                receiver.onReceive(TYPE_OUTSIDE, location.getLatitude(), location.getLongitude(), location);

            }
        }

    }

    public interface LocationReceiver {
        /**
         * Receives TYPE_INSIDE or TYPE_OUTSIDE, the coordinates, and the location object after its
         * address was adjusted.
         */
        void onReceive(int successOrMock, double lat, double lon, AMapLocation locationResult);
    }
}
