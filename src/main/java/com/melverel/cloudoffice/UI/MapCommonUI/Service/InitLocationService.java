package com.melverel.cloudoffice.UI.MapCommonUI.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.LocationInfo;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.location.LocationHelper;

/**
 * Started service with no binding; every create or start command asks for a location fix, and a
 * successful fix is stored application-wide.
 */
public class InitLocationService extends Service {
    private LocationHelper locationHelper;
    private LocationInfo locationInfo;
    private final Handler handler = new Handler();
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        MethodBeat.i(78393);
        super.onCreate();
        //开始定位
        requestLocation();
        MethodBeat.o(78393);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(78394);
        //开始定位
        requestLocation();
        int result = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(78394);
        return result;

    }

    @Override
    public void onDestroy() {
        MethodBeat.i(78395);
        handler.removeCallbacksAndMessages(null);
        if (locationHelper != null) {
            locationHelper.stopLocation();
        }
        super.onDestroy();
        MethodBeat.o(78395);
    }

    /**
     * First call only builds the helper and wires its receiver, then recurses once into the else
     * branch to start locating. Each later call starts locating and schedules another call five
     * seconds later, so requests keep repeating every five seconds while the service exists.
     */
    public void requestLocation() {
        MethodBeat.i(78396);
        if (locationHelper == null) {
            //开始定位
            locationHelper = new LocationHelper();
            locationHelper.setLocationReceiver((type, longitude, latitude, aMapLocation) -> onLocationResult(type, longitude, latitude, aMapLocation));
            requestLocation();
        } else {
            //开始定位
            locationHelper.startLocation();
            handler.postDelayed(()->retryLocation(),5000);
        }
        MethodBeat.o(78396);
    }

    /**
     * Results failing the coordinate check are dropped and locating continues; one valid fix
     * replaces the shared location info and stops the helper. The same LocationInfo instance is
     * reused for every valid fix.
     */
    private void onLocationResult(int type, double longitude, double latitude, AMapLocation aMapLocation) {
        MethodBeat.i(78398);
        if (locationInfo==null){
            locationInfo=new LocationInfo();
        }
        if (DisplayUtil.isValidLocation(latitude, longitude)) {
            locationInfo.setLongitude(longitude);
            locationInfo.setLatitude(latitude);
            locationInfo.setAMapLocation(aMapLocation);
            //统一存放定位信息
            YYWCloudOfficeApplication.getInstance().setLocationInfo(locationInfo);
            //停止定位
            locationHelper.stopLocation();
        }
        MethodBeat.o(78398);
    }
    private void retryLocation(){
        MethodBeat.i(78397);
        //重新定位
        requestLocation();
        MethodBeat.o(78397);
    }

}
