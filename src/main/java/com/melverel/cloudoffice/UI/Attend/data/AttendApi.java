package com.melverel.cloudoffice.UI.Attend.data;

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
 * Attendance data source. LocalAttendApi and RemoteAttendApi each implement only part of it and
 * throw "not support." for the rest, so callers must pick the right implementation for each call.
 */
public interface AttendApi {

    Observable<Boolean> checkPermission(String permission, String rationale);

    Observable<LocationData> getLocation();

    Observable<CheckInfo> getLocationInfo();

    void fillDeviceInfo(LocationInfo info);

    /**
     * The local implementation reads an in-memory map and ignores args. The remote one treats the
     * key as a request argument.
     */
    Observable<AttendSchedule> getCachedData(String key, Object... args);

    Observable<AttendSetting> loadSetting(String key, LocationInfo info, Object... args);

    void cacheData(String key, AttendSchedule data);

    void cacheSetting(String key, AttendSetting data, Object... args);

    Observable<PostActionResponse> submitSign(String gid, String oaId, String content, String image, String address, String addressInfo, String longitude, String latitude, String endOaId);

    Observable<PunchStatus> getAttendInfo(String groupId);

    Observable<ConfigResponse> getAttendDetail(String groupId, String startDate, String endDate);

    Observable<ScheduleDetailResponse> getSignResult(String groupId, AttendRequestParams params);

    Observable<PhotoRequirement> getAttendStat(String groupId);

    Observable<OutsidePowerSetting> getDayStat(String groupId);
}
