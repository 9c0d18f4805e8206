package com.melverel.cloudoffice.UI.Attend.data;

import android.content.Context;
import android.text.TextUtils;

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
import com.melverel.cloudoffice.UI.Attend.model.PunchRecordList;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;
import com.melverel.cloudoffice.UI.Attend.model.RemindSettings;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleDetailResponse;
import com.melverel.cloudoffice.UI.Attend.model.StringResponse;
import com.melverel.cloudoffice.UI.Attend.request.AttendRuleRequest;
import com.melverel.cloudoffice.UI.Attend.request.AttendSaveRequest;
import com.melverel.cloudoffice.UI.Attend.request.AttendStatusRequest;
import com.melverel.cloudoffice.UI.Attend.request.ListRequest;
import com.melverel.cloudoffice.UI.Attend.request.LocationReportRequest;
import com.melverel.cloudoffice.UI.Attend.request.PageRequest;
import com.melverel.cloudoffice.UI.Attend.request.PostRequest;
import com.melverel.cloudoffice.UI.Attend.request.RecordRequest;
import com.melverel.cloudoffice.UI.Attend.request.RemindSettingRequest;
import com.melverel.cloudoffice.UI.Attend.request.SummaryRequest;
import com.melverel.cloudoffice.UI.Attend.request.UploadRequest;

import rx.Observable;

/**
 * Server-backed attendance source in which each call wraps a single request object. Device-side
 * methods throw RuntimeException("not support.") as soon as they are invoked.
 */
public class RemoteAttendApi implements AttendApi {

    @NonNull
    private final Context context;

    public RemoteAttendApi(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public Observable<PunchStatus> getAttendInfo(String groupId) {
        MethodBeat.i(70371);
        Observable<PunchStatus> observable = new SummaryRequest(context, groupId).toObservable();
        MethodBeat.o(70371);
        return observable;
    }

    @Override
    public Observable<Boolean> checkPermission(String permission, String rationale) {
        MethodBeat.i(70372);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70372);
        throw runtimeException;
    }

    @Override
    public Observable<LocationData> getLocation() {
        MethodBeat.i(70373);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70373);
        throw runtimeException;
    }

    @Override
    public Observable<CheckInfo> getLocationInfo() {
        MethodBeat.i(70374);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70374);
        throw runtimeException;
    }

    @Override
    public void fillDeviceInfo(LocationInfo info) {
        MethodBeat.i(70375);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70375);
        throw runtimeException;
    }

    /**
     * Unlike the local cache lookup, this always issues a RecordRequest for the key and ignores
     * args.
     */
    @Override
    public Observable<AttendSchedule> getCachedData(String key,Object... args) {
        MethodBeat.i(70376);
        Observable<AttendSchedule> observable = new RecordRequest(context, key).toObservable();
        MethodBeat.o(70376);
        return observable;
    }

    @Override
    public void cacheData(String key, AttendSchedule data) {
        MethodBeat.i(70377);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70377);
        throw runtimeException;
    }

    @Override
    public void cacheSetting(String key, AttendSetting data, Object... args) {
        MethodBeat.i(70378);
        RuntimeException runtimeException = new RuntimeException("not support.");
        MethodBeat.o(70378);
        throw runtimeException;
    }

    @Override
    public Observable<AttendSetting> loadSetting(String groupId, LocationInfo info, Object... args) {
        MethodBeat.i(70379);
        Observable<AttendSetting> observable = new PostRequest(context, groupId, info).toObservable();
        MethodBeat.o(70379);
        return observable;
    }

    @Override
    public Observable<ScheduleDetailResponse> getSignResult(String groupId, AttendRequestParams params) {
        MethodBeat.i(70380);
        Observable<ScheduleDetailResponse> observable = new AttendSaveRequest(context, groupId, params).toObservable();
        MethodBeat.o(70380);
        return observable;
    }

    @Override
    public Observable<ConfigResponse> getAttendDetail(String groupId, String startDate, String endDate) {
        MethodBeat.i(70381);
        Observable<ConfigResponse> observable = new LocationReportRequest(context, groupId, startDate, endDate).toObservable();
        MethodBeat.o(70381);
        return observable;
    }

    @Override
    public Observable<PostActionResponse> submitSign(String groupId, String oaId, String content, String image, String address, String addressInfo, String longitude, String latitude, String endOaId) {
        MethodBeat.i(70382);
        UploadRequest request = new UploadRequest(context, groupId);
        if (!TextUtils.isEmpty(oaId)) {
            // The request key is "aoid" while the parameter is named oaId. The server expects this
            // key exactly as written.
            request.putParam("aoid", oaId);
        }
        if (!TextUtils.isEmpty(content)) {
            request.putParam("content", content);
        }
        if (!TextUtils.isEmpty(image)) {
            request.putParam("image", image);
        }
        request.putParam("address", address);
        request.putParam("address_info", addressInfo);
        request.putParam("longitude", longitude);
        request.putParam("latitude", latitude);
        if (!TextUtils.isEmpty(endOaId)) {
            request.putParam("endaoid", endOaId);
        }
        Observable<PostActionResponse> observable = request.toObservable();
        MethodBeat.o(70382);
        return observable;
    }

    /**
     * This is not part of AttendApi, so callers must hold a RemoteAttendApi to use it. The id and
     * page values are handed straight to RemindSettingRequest.
     */
    public Observable<StringResponse> getRemindSettingRaw(String groupId, int id,int page) {
        MethodBeat.i(70383);
        Observable<StringResponse> observable = new RemindSettingRequest(context, groupId, id, page).toObservable();
        MethodBeat.o(70383);
        return observable;
    }

    public Observable<RemindSettings> getRemindSettings(String groupId) {
        MethodBeat.i(70384);
        Observable<RemindSettings> observable = new AttendRuleRequest(context, groupId).toObservable();
        MethodBeat.o(70384);
        return observable;
    }

    /**
     * Unlike the other calls, this takes no group id. page and number go straight to PageRequest.
     */
    public Observable<PunchRecordList> getPunchRecords(int page, int number) {
        MethodBeat.i(70385);
        Observable<PunchRecordList> observable = new PageRequest(context, page, number).toObservable();
        MethodBeat.o(70385);
        return observable;
    }

    @Override
    public Observable<PhotoRequirement> getAttendStat(String statDate) {
        MethodBeat.i(70386);
        Observable<PhotoRequirement> observable = new AttendStatusRequest(context, statDate).toObservable();
        MethodBeat.o(70386);
        return observable;
    }

    @Override
    public Observable<OutsidePowerSetting> getDayStat(String statDate) {
        MethodBeat.i(70387);
        Observable<OutsidePowerSetting> observable = new ListRequest(context, statDate).toObservable();
        MethodBeat.o(70387);
        return observable;
    }
}
