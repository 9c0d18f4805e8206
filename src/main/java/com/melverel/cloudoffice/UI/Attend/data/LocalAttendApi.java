package com.melverel.cloudoffice.UI.Attend.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.TedPermission.PermissionManager;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.UI.Attend.model.AttendRequestParams;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule;
import com.melverel.cloudoffice.UI.Attend.model.AttendSetting;
import com.melverel.cloudoffice.UI.Attend.model.CheckInfo;
import com.melverel.cloudoffice.UI.Attend.model.ConfigResponse;
import com.melverel.cloudoffice.UI.Attend.model.LocationData;
import com.melverel.cloudoffice.UI.Attend.model.LocationInfo;
import com.melverel.cloudoffice.UI.Attend.model.OutsidePowerSetting;
import com.melverel.cloudoffice.UI.Attend.model.PhotoRequirement;
import com.melverel.cloudoffice.UI.Attend.model.PostActionResponse;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleDetailResponse;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.location.LocationHelper;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Device-side attendance source covering permissions, location, network and device info, and
 * in-memory caches. Every server-backed call throws RuntimeException("not support.") as soon as it
 * is invoked, not when the stream is subscribed.
 */
public class LocalAttendApi implements AttendApi {

    @NonNull
    private final Context context;
    private ArrayMap<String, AttendSetting> settingCache;
    private ArrayMap<String, AttendSchedule> dataCache;

    public LocalAttendApi(@NonNull Context context) {
        MethodBeat.i(70407);
        this.context = context;
        // Both caches live only as long as this instance and are keyed by group id. Nothing is
        // ever evicted from them.
        settingCache = new ArrayMap<>(3);
        dataCache = new ArrayMap<>(3);
        MethodBeat.o(70407);
    }

    @Override
    public Observable<PunchStatus> getAttendInfo(String groupId) {
        MethodBeat.i(70408);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70408);
        throw runtimeException;
    }

    @Override
    public Observable<Boolean> checkPermission(final String permission, final String rationale) {
        MethodBeat.i(70409);
        Observable<Boolean> observable = Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> requestPermission(permission, rationale, subscriber));
        MethodBeat.o(70409);
        return observable;
    }

    private void requestPermission(String permission, String rationale, Subscriber subscriber) {
        MethodBeat.i(70426);
        PermissionRequester.PermissionTask task = new PermissionRequester.PermissionTask.PermissionTaskBuilder(context, permission)
                .setRationale(rationale)
                .build();
        PermissionRequester.PermissionDeniedListener listener = new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onGranted(PermissionRequester requester, String[] permissions, int requestCode, int deniedCount, boolean userForbidden) {
                MethodBeat.i(70388);
                if (subscriber.isUnsubscribed()) {
                    MethodBeat.o(70388);
                    return true;
                }
                subscriber.onNext(true);
                subscriber.onCompleted();
                MethodBeat.o(70388);
                return false;
            }

            @Override
            public boolean onDenied(PermissionRequester requester, String[] permissions, int requestCode, int deniedCount) {
                MethodBeat.i(70389);
                if (subscriber.isUnsubscribed()) {
                    MethodBeat.o(70389);
                    return true;
                }
                subscriber.onNext(false);
                subscriber.onCompleted();
                MethodBeat.o(70389);
                return false;
            }
        };
        PermissionManager.getInstance(context).requestPermissions(listener, task);
        MethodBeat.o(70426);
    }

    @Override
    public Observable<LocationData> getLocation() {
        MethodBeat.i(70410);
        Observable<LocationData> observable = Observable.create((Observable.OnSubscribe<LocationData>) LocalAttendApi::fetchLocation);
        MethodBeat.o(70410);
        return observable;
    }

    private static void fetchLocation(Subscriber subscriber) {
        MethodBeat.i(70424);
        // The helper is created for each subscription, so concurrent subscribers never share or
        // stop one another's locating.
        LocationHelper helper = new LocationHelper();
        helper.setLocationReceiver((mode, latitude, longitude, location) -> LocalAttendApi.onLocationResult(subscriber, helper, mode, latitude, longitude, location));
        // Stop locating once the subscriber unsubscribes.
        subscriber.add(Subscriptions.create(helper::stopLocation));
        helper.startLocation();
        MethodBeat.o(70424);
    }

    private static void onLocationResult(Subscriber subscriber, LocationHelper helper, int mode, double latitude, double longitude, AMapLocation location) {
        MethodBeat.i(70425);
        // A fix that arrives after unsubscribe is dropped. The helper was already stopped by the
        // unsubscribe hook.
        if (subscriber.isUnsubscribed()) {
            MethodBeat.o(70425);
            return;
        }
        // Stopping after the first fix keeps the stream to a single emission and prevents further
        // callbacks.
        helper.stopLocation();
        LocationData data = new LocationData();
        data.setMode(mode);
        data.setLatitude(latitude);
        data.setLongitude(longitude);
        data.setAMapLocation(location);
        subscriber.onNext(data);
        subscriber.onCompleted();
        MethodBeat.o(70425);
    }

    @Override
    public Observable<CheckInfo> getLocationInfo() {
        MethodBeat.i(70411);
        Observable<CheckInfo> observable = Observable.defer(() -> buildLocationInfo());
        MethodBeat.o(70411);
        return observable;
    }

    private Observable buildLocationInfo() {
        MethodBeat.i(70423);
        CheckInfo data = new CheckInfo();
        boolean netEnabled = NetworkUtils.isNetworkAvailable(context);
        data.setEnabled(netEnabled);
        // Address and remark are filled only when the network is available. Offline, the result
        // carries enabled=false and no address.
        if (netEnabled) {
            data.setAddress(DisplayUtil.getAddress(context));
            data.setRemark(DisplayUtil.getRemark(context));
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo wifiInfo = wifi != null && NetworkUtils.isWifi(context) ? wifi.getConnectionInfo() : null;
            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                data.setSsid(wifiInfo.getSSID().replace("\"", ""));
                data.setBssid(wifiInfo.getBSSID());
            }
        }
        Observable<CheckInfo> observable = Observable.just(data);
        MethodBeat.o(70423);
        return observable;
    }

    @Override
    public void fillDeviceInfo(LocationInfo info) {
        MethodBeat.i(70412);
        info.setDevice(DisplayUtil.getDeviceName(context));
        info.setNetwork(String.valueOf(NetworkUtils.getNetworkType(context)));
        MethodBeat.o(70412);
    }

    @Override
    public Observable<PostActionResponse> submitSign(String groupId, String oaId, String content, String image, String address, String addressInfo, String longitude, String latitude, String endOaId) {
        MethodBeat.i(70413);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70413);
        throw runtimeException;
    }

    @Override
    public Observable<AttendSchedule> getCachedData(String key, Object... args) {
        MethodBeat.i(70414);
        Observable<AttendSchedule> observable = Observable.just(dataCache.get(key));
        MethodBeat.o(70414);
        return observable;
    }

    @Override
    public void cacheSetting(String gid, AttendSetting setting, Object... args) {
        MethodBeat.i(70415);
        settingCache.put(gid, setting);
        MethodBeat.o(70415);
    }

    @Override
    public void cacheData(String gid, AttendSchedule data) {
        MethodBeat.i(70416);
        dataCache.put(gid, data);
        MethodBeat.o(70416);
    }

    @Override
    public Observable<AttendSetting> loadSetting(String key, LocationInfo data, Object... args) {
        MethodBeat.i(70417);
        Observable<AttendSetting> observable = Observable.defer(() -> resolveSetting(key, data));
        MethodBeat.o(70417);
        return observable;
    }

    private Observable resolveSetting(String key, LocationInfo data) {
        MethodBeat.i(70422);
        // When a cached setting exists, the result comes from filterByRule applied to the given
        // location info, not from the cached object as stored.
        AttendSetting existing = settingCache != null ? settingCache.get(key) : null;
        AttendSetting filtered;
        if (existing != null) {
            filtered = existing.filterByRule(data);
        } else {
            // No cached setting: fall back to an enabled default.
            filtered = new AttendSetting();
            filtered.setEnabled(true);
            filtered.setStatusOn(false);
        }
        Observable<AttendSetting> observable = Observable.just(filtered);
        MethodBeat.o(70422);
        return observable;
    }

    @Override
    public Observable<ScheduleDetailResponse> getSignResult(String groupId, AttendRequestParams params) {
        MethodBeat.i(70418);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70418);
        throw runtimeException;
    }

    @Override
    public Observable<ConfigResponse> getAttendDetail(String groupId, String startDate, String endDate) {
        MethodBeat.i(70419);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70419);
        throw runtimeException;
    }

    @Override
    public Observable<PhotoRequirement> getAttendStat(String statDate) {
        MethodBeat.i(70420);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70420);
        throw runtimeException;
    }

    @Override
    public Observable<OutsidePowerSetting> getDayStat(String statDate) {
        MethodBeat.i(70421);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70421);
        throw runtimeException;
    }
}
