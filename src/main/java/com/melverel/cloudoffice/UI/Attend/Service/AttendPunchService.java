package com.melverel.cloudoffice.UI.Attend.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.UI.Attend.data.RemoteAttendApi;
import com.melverel.cloudoffice.UI.Attend.model.ConfigResponse;
import com.melverel.cloudoffice.UI.Attend.model.LocationData;
import com.melverel.cloudoffice.UI.Attend.presenter.AttendContract;
import com.melverel.cloudoffice.UI.Attend.presenter.UploadPresenter;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.log.LogHelper;
import com.melverel.cloudoffice.location.LocationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * After a "start_tracking" intent for a gid, this service takes location fixes and posts the first
 * valid one through punchPresenter.loadStatus.
 */
public class AttendPunchService extends Service implements AttendContract.StatusView {
    /**
     * This list is static, so it is shared by every instance in the process. It is created lazily
     * in onStartCommand.
     */
    private static List<String> trackingGids;

    private LocalBinder binder;
    private ServiceHandler handler;
    private LocationHelper locationClient;
    private boolean tracking;
    private String gid;
    int intervalMillis;
    LocationData location;
    RemoteAttendApi locator;
    private UploadPresenter punchPresenter;

    public AttendPunchService() {
        MethodBeat.i(70356);
        // 30000 ms = 30 s between tracking ticks posted as message 1.
        intervalMillis = 30000;
        binder = new LocalBinder();
        handler = new ServiceHandler(this);
        MethodBeat.o(70356);
    }

    public class LocalBinder extends Binder {

    }

    @Override
    public void onCreate() {
        MethodBeat.i(70357);
        super.onCreate();
        locator = new RemoteAttendApi(this);
        punchPresenter = new UploadPresenter(locator, this);
        MethodBeat.o(70357);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns null, so callers drive the service only with start intents.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MethodBeat.i(70358);
        if (trackingGids == null) {
            trackingGids = new ArrayList<>();
        }

        // The location client and its receiver are set up once per instance, on the first start
        // command, whatever the action.
        if(locationClient == null){
            locationClient = new LocationHelper();
            startLocationUpdates();
        }


        if (intent != null && intent.getAction() != null) {
            // Every intent with an action overwrites gid; a stop that leaves other gids tracked
            // hands it back to the latest of them. The receiver posts for that one.
            gid = intent.getStringExtra("gid");
            if (intent.getAction().equals("start_tracking")) {
                // A repeated gid is ignored. Only a gid arriving while not tracking starts the
                // loop.
                if (!trackingGids.contains(gid)) {
                    trackingGids.add(gid);
                    if (!tracking) {
                        tracking = true;
                        startTracking();
                    }
                }
            } else if (intent.getAction().equals("stop_tracking")) {
                if (trackingGids != null && trackingGids.size() > 0) {
                    if (trackingGids.contains(gid)) {
                        trackingGids.remove(gid);
                    }
                }
                if (trackingGids.isEmpty()) {
                    stopTracking();
                } else {
                    gid = trackingGids.get(trackingGids.size() - 1);
                }
            }
        }


        int onStartCommand = super.onStartCommand(intent, flags, startId);
        MethodBeat.o(70358);
        return onStartCommand;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(70359);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        punchPresenter.unsubscribe();
        super.onDestroy();
        MethodBeat.o(70359);

    }

    /**
     * 开始接收地理位置更新
     */
    private void startLocationUpdates() {
        MethodBeat.i(70360);
        locationClient.setLocationReceiver(new LocationHelper.LocationReceiver() {
            @Override
            public void onReceive(int mode, double latitude, double longitutde, AMapLocation aMapLocation) {
                MethodBeat.i(70355);
                LogHelper.log("Attend_service", "onReceive");
                if (location == null) location = new LocationData();
                location.setMode(mode);
                location.setLatitude(latitude);
                location.setLongitude(longitutde);
                location.setAMapLocation(aMapLocation);
                // Only a location passing isValidLocation is posted, longitude first. Updates then
                // stop until the next tick restarts them.
                boolean inOutsideFlag = DisplayUtil.isValidLocation(longitutde, latitude);
                if (inOutsideFlag&& punchPresenter != null && location != null) {
                    LogHelper.log("Attend_service", "setOutsidePunchPoint");
                    punchPresenter.loadStatus(gid, String.valueOf(location.getLongitude()),
                            String.valueOf(location.getLatitude()));
                    locationClient.stopLocation();
                }

                MethodBeat.o(70355);

            }
        });

        MethodBeat.o(70360);
    }

    /**
     * 开始记录位置
     */
    public boolean startTracking() {
        MethodBeat.i(70361);
        if (tracking) {
            locationClient.startLocation();
            handler.sendEmptyMessageDelayed(1, intervalMillis);
            MethodBeat.o(70361);
            return true;
        } else {
            MethodBeat.o(70361);
            return false;
        }
    }

    /**
     * stop 记录位置
     *
     */
    public boolean stopTracking() {
        // Only clears the flag and always returns false. The pending tick then finds tracking off
        // and does not reschedule.
        MethodBeat.i(70362);
        tracking = false;
        Logger.debug("Attend_service", "停止记录位置");
        MethodBeat.o(70362);
        return false;
    }

    public LocationData getLocation() {
        if (location != null) {
            return location;
        } else {
            return null;
        }
    }

    @Override
    public void setPresenter(AttendContract.UploadView uploadView) {

    }

    @Override
    public void showStatus(ConfigResponse config) {
        MethodBeat.i(70363);
        LogHelper.log("Attend_service", "setPoint success unSubscribe");
        MethodBeat.o(70363);
    }

    @Override
    public void showStatusError(ConfigResponse config) {
        MethodBeat.i(70364);
        // A failed response with a nonzero error code ends tracking and stops the service.
        if (config != null && !config.isSuccess() && config.getCode() != 0) {
            stopTracking();
            if (trackingGids != null) {
                trackingGids.clear();
            }
            handler = null;
            stopSelf();
        }
        punchPresenter.unsubscribe();
        // A response without a configured point is retried with the last known location.
        if (config != null && !config.isConfigured()&&location != null && punchPresenter != null){
            LogHelper.log("Attend_service", "setPointFailed -> retry");
            punchPresenter.loadStatus(gid, String.valueOf(location.getLongitude()),
                    String.valueOf(location.getLatitude()));
        }
        MethodBeat.o(70364);
    }

    public static class ServiceHandler extends WeakHandler<AttendPunchService> {
        public ServiceHandler(AttendPunchService service) {
            super(service);
        }

        @Override
        public void handleRef(Message msg, AttendPunchService service) {
            MethodBeat.i(70366);
            // Message 1 drives the tracking loop; message 2 only logs.
            switch (msg.what) {
                case 1:
                    service.startTracking();
                    if (service.getLocation() != null) {
                        Logger.debug("Attend_service", "位置记录-->经度：" + service.getLocation().getAMapLocation() + " 纬度：" + service.getLocation().getLatitude());
                    }
                    break;
                case 2:
                    Logger.debug("Attend_service", "停止记录位置");
                    break;
            }
            MethodBeat.o(70366);
        }
    }

}
