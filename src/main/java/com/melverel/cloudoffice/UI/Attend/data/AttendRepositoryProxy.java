package com.melverel.cloudoffice.UI.Attend.data;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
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

import rx.Observable;

/**
 * 考勤库代理
 *
 */

public final class AttendRepositoryProxy implements AttendApi {

    /**
     * Handles schedule/setting reads when the source selector is 0, the default fallback for
     * getCachedData, and the sign, day-info and stats calls.
     */
    @NonNull
    private final AttendApi primary;
    /**
     * Handles the permission check, location, device info and all cache writes, and is subscribed
     * first when the selector is 2.
     */
    @NonNull
    private final AttendApi secondary;

    /**
     * Callers choose per call which backing API answers by passing an Integer as the first element
     * of the varargs.
     */
    public AttendRepositoryProxy(@NonNull AttendApi primary, @NonNull AttendApi secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Observable<PunchStatus> getAttendInfo(String date) {
        MethodBeat.i(70390);
        Observable<PunchStatus> observable = this.primary.getAttendInfo(date);
        MethodBeat.o(70390);
        return observable;
    }

    @Override
    public Observable<Boolean> checkPermission(String cid, String uid) {
        MethodBeat.i(70391);
        Observable<Boolean> observable = this.secondary.checkPermission(cid, uid);
        MethodBeat.o(70391);
        return observable;
    }

    @Override
    public Observable<LocationData> getLocation() {
        MethodBeat.i(70392);
        Observable<LocationData> observable = this.secondary.getLocation();
        MethodBeat.o(70392);
        return observable;
    }

    @Override
    public Observable<PostActionResponse> submitSign(String fields, String fields1, String fields2, String fields3, String fields4, String fields5, String fields6, String fields7, String fields8) {
        MethodBeat.i(70393);
        Observable<PostActionResponse> observable = this.primary.submitSign(fields, fields1, fields2, fields3, fields4, fields5, fields6, fields7, fields8);
        MethodBeat.o(70393);
        return observable;
    }

    @Override
    public Observable<CheckInfo> getLocationInfo() {
        MethodBeat.i(70394);
        Observable<CheckInfo> observable = this.secondary.getLocationInfo();
        MethodBeat.o(70394);
        return observable;
    }

    @Override
    public void fillDeviceInfo(LocationInfo locationInfo) {
        MethodBeat.i(70395);
        this.secondary.fillDeviceInfo(locationInfo);
        MethodBeat.o(70395);
    }

    /**
     * The first element of objs picks the source: 0 primary, 1 secondary, 2 secondary then
     * primary. Any other Integer falls to default.
     */
    @Override
    public Observable<AttendSchedule> getCachedData(String uid, Object... objs) {
        MethodBeat.i(70396);
        int source = resolveSource(0, objs);
        switch (source) {
            case 0:
                // objs is forwarded whole, selector included, so the receiving API sees the same
                // first element.
                Observable<AttendSchedule> observable = this.primary.getCachedData(uid, objs);
                MethodBeat.o(70396);
                return observable;
            case 1:
                Observable<AttendSchedule> observable2 = this.secondary.getCachedData(uid, objs);
                MethodBeat.o(70396);
                return observable2;
            case 2: {
                // Observable.a here is concat: secondary's emissions come first and primary is
                // subscribed only after secondary completes.
                Observable<AttendSchedule> defObservable = Observable.concat(this.secondary.getCachedData(uid, objs),
                        this.primary.getCachedData(uid, objs));
                // Null schedules are dropped, so with selector 2 a secondary that emits null
                // yields only primary's result.
                Observable filterObservable = defObservable.filter(AttendRepositoryProxy::isPresent);
                MethodBeat.o(70396);
                return filterObservable;
            }
            default:
                // Unlike the other branches, objs is not forwarded here. For example, a selector
                // of 5 reaches primary with no extra arguments.
                Observable<AttendSchedule> localCacheDeaultObservable = this.primary.getCachedData(uid);
                MethodBeat.o(70396);
                return localCacheDeaultObservable;
        }
    }

    /**
     * Boolean predicate for the filter; true only when a schedule is present.
     */
    private static Boolean isPresent(AttendSchedule schedule) {
        MethodBeat.i(70405);
        Boolean flag = schedule != null;
        MethodBeat.o(70405);
        return flag;
    }

    @Override
    public void cacheData(String uid, AttendSchedule schedule) {
        MethodBeat.i(70397);
        this.secondary.cacheData(uid, schedule);
        MethodBeat.o(70397);
    }

    @Override
    public void cacheSetting(String uid, AttendSetting attendSetting, Object... objs) {
        MethodBeat.i(70398);
        this.secondary.cacheSetting(uid, attendSetting, objs);
        MethodBeat.o(70398);
    }

    /**
     * Same selector rule as getCachedData, but a selector outside 0..2 throws instead of falling
     * back.
     */
    @Override
    public Observable<AttendSetting> loadSetting(String uid, LocationInfo locationInfo, Object... objs) {
        MethodBeat.i(70399);
        int source = resolveSource(0, objs);
        switch (source) {
            case 0:
                Observable<AttendSetting> cacheOnly = this.primary.loadSetting(uid, locationInfo, objs);
                MethodBeat.o(70399);
                return cacheOnly;

            case 1:
                Observable<AttendSetting> remoteOnly = this.secondary.loadSetting(uid, locationInfo, objs);
                MethodBeat.o(70399);
                return remoteOnly;

            case 2: {
                Observable<AttendSetting> first = this.secondary.loadSetting(uid, locationInfo, objs);
                Observable<AttendSetting> second = this.primary.loadSetting(uid, locationInfo, objs);
                Observable<AttendSetting> concat = Observable.concat(first, second);
                // Keeps only settings whose getFlag is true, so a setting from either source that
                // fails this is never emitted.
                Observable<AttendSetting> filter = concat.filter(AttendSetting::getFlag);
                MethodBeat.o(70399);
                return filter;
            }

        }
        // Thrown synchronously from this call, not delivered as an Observable error. MethodBeat.o
        // still runs first to keep the trace balanced.
        IllegalArgumentException ex = new IllegalArgumentException("source=" + source + " is wrong.");
        MethodBeat.o(70399);
        throw ex;
    }

    @Override
    public Observable<ScheduleDetailResponse> getSignResult(String uid, AttendRequestParams params) {
        MethodBeat.i(70400);
        Observable<ScheduleDetailResponse> observable = this.primary.getSignResult(uid, params);
        MethodBeat.o(70400);
        return observable;
    }

    @Override
    public Observable<ConfigResponse> getAttendDetail(String uid, String group, String cacheSelf) {
        MethodBeat.i(70401);
        Observable<ConfigResponse> observable = this.primary.getAttendDetail(uid, group, cacheSelf);
        MethodBeat.o(70401);
        return observable;
    }

    @Override
    public Observable<PhotoRequirement> getAttendStat(String cacheSelf) {
        MethodBeat.i(70402);
        Observable<PhotoRequirement> observable = this.primary.getAttendStat(cacheSelf);
        MethodBeat.o(70402);
        return observable;
    }

    @Override
    public Observable<OutsidePowerSetting> getDayStat(String cacheSelf) {
        MethodBeat.i(70403);
        Observable<OutsidePowerSetting> observable = this.primary.getDayStat(cacheSelf);
        MethodBeat.o(70403);
        return observable;
    }

    /**
     * 解析来源
     *
     * @param source 默认的来源组合
     * @param objs   参数
     * @return 解析之后的来源组合
     */
    private int resolveSource(int source, Object... objs) {
        MethodBeat.i(70404);
        if (objs == null || objs.length == 0) {
            MethodBeat.o(70404);
            return source;
        }
        Object obj = objs[0];
        if (obj instanceof Integer) {
            // Unboxing an Integer; a null first element fails the instanceof test and never
            // reaches here.
            int source2 = (int) obj;
            MethodBeat.o(70404);
            return source2;
        }
        MethodBeat.o(70404);
        return source;
    }
}
