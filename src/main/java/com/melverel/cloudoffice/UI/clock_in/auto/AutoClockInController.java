package com.melverel.cloudoffice.UI.clock_in.auto;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInCalendarHelper;
import com.melverel.cloudoffice.UI.clock_in.location.ClockInLocationHelper;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockDayInfo;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInHistoryRequest;
import com.melverel.cloudoffice.UI.clock_in.request.ClockInListRequest;
import com.melverel.cloudoffice.Util.config.SettingManager;

import java.util.Collections;
import java.util.List;

/**
 * 判断当前是否可以自动打卡，并回调当前可打卡的记录
 */
public class AutoClockInController implements AutoClockInContract {
    /**
     * Cached config for the current day; null until canClockIn fetches it and again after reset,
     * which forces the next canClockIn to refetch.
     */
    private ClockInConfig result;
    /**
     * Set only by checkRecordWindow when now falls inside a record's window; hasActiveRecord does
     * not clear it, so it can hold a record from an earlier scan.
     */
    private ClockDayInfo.ClockRecord currentRecord;
    private String userId;
    /**
     * Overwritten by every day that passes shouldSkipDay, so after a scan it reflects the last day
     * examined.
     */
    private boolean allowOutside;

    public AutoClockInController(String userId) {
        MethodBeat.i(84292);
        this.calendar = ClockInCalendarHelper.getToday();
        this.userId = userId;
        MethodBeat.o(84292);

    }

    /**
     * Day the cached config belongs to; needsRefresh compares it against today to decide whether
     * to refetch.
     */
    private CalendarDay calendar;

    /**
     * @return 设置与打卡配置是否都允许自动打卡
     */
    @Override
    public boolean canClockIn() {
        MethodBeat.i(84293);
        boolean b = SettingManager.getInstance().getConfigureSettings().isAutoClockInEnabled();
        if (!b) {
            MethodBeat.o(84293);
            return false;
        } else {
            // When needsRefresh is false the cached result is reused, so this returns without any
            // network request.
            if (needsRefresh()) {
                result = fetchResult();
            }

            MethodBeat.o(84293);
            // fetchResult's value is used without a null check, so a null response from
            // executeSync makes this line throw.
            return result.isOpenAutomatic();
        }

    }

    private boolean needsRefresh() {
        MethodBeat.i(84294);
        if (result == null) {
            CalendarDay today = ClockInCalendarHelper.getToday();
            if (today != null) {
                calendar = today;
            }
            MethodBeat.o(84294);
            return true;
        }

        if (calendar == null) {
            MethodBeat.o(84294);
            return true;
        }
        CalendarDay day = ClockInCalendarHelper.getToday();

        if (day == null) {
            MethodBeat.o(84294);
            return true;
        } else {
            // Only the day-of-month is compared, so the same day number in another month or year
            // is not treated as a new day.
            if (calendar.getDay() != day.getDay()) {
                calendar = day;
                MethodBeat.o(84294);
                return true;
            }
        }
        MethodBeat.o(84294);
        return false;
    }

    /**
     * Blocking request for today's config only (start and end date are equal), so this must not
     * run on the main thread.
     */
    public ClockInConfig fetchResult() {
        MethodBeat.i(84295);
        ClockInListRequest r = new ClockInListRequest(YYWCloudOfficeApplication.getInstance());
        r.toTestDomain(userId);
        String today = calendar.toDateString();
        r.addParam("start_date", today);
        r.addParam("end_date", today);
        ClockInConfig result = r.execute();

        MethodBeat.o(84295);
        return result;
    }

    /**
     * 需要定位时先定位，再回调当前可打卡的记录
     */
    @Override
    public void performClockIn(@NonNull AutoClockInCallback callback) {
        MethodBeat.i(84296);
        // hasActiveRecord also fills currentRecord and allowOutside, so it has to run before the
        // branch that reads them.
        if (!hasActiveRecord(result)) {
            callback.onUnavailable();
            MethodBeat.o(84296);
            return;
        }

        // && binds tighter than ||: this goes to the no-locating path when there is no record, or
        // when outside attendance is off and the record is no outside-attendance record.
        if (currentRecord == null || !allowOutside && !currentRecord.isOutAttendance()) {
            deliverPending(callback);
            MethodBeat.o(84296);
            return;
        }


        // Locating starts before the callback is set, so a result arriving in between would be
        // missed.
        ClockInLocationHelper.getInstance().startLocation(YYWCloudOfficeApplication.getInstance());
        ClockInLocationHelper.getInstance().setListener(new ClockInLocationHelper.ClockInCallback() {
            @Override
            public void onLocated() {
                MethodBeat.i(84269);
                callback.onRecordReady(currentRecord);
                MethodBeat.o(84269);
            }

            @Override
            public void onLocateFailed() {
                MethodBeat.i(84270);
                callback.onUnavailable();
                MethodBeat.o(84270);
            }
        });
        MethodBeat.o(84296);
    }


    /**
     * 不定位先检查一次，不满足时再定位后检查
     */
    private void deliverPending(@NonNull AutoClockInCallback callback) {
        MethodBeat.i(84297);
        // Check without a new fix first; the locating path is used only when this check or the
        // range check fails.
        if (!ClockInHelper.isAvailableBeforeLocating(result)) {
            requestUpdateThenDeliver(callback);
            MethodBeat.o(84297);
            return;
        }

        boolean locationOk = isLocationOk();
        if (locationOk) {
            callback.onRecordReady(currentRecord);
        } else {
            requestUpdateThenDeliver(callback);
        }
        MethodBeat.o(84297);
    }


    private void requestUpdateThenDeliver(@NonNull AutoClockInCallback callback) {
        MethodBeat.i(84298);
        // Locating is pointless without at least one address and a positive range, so report
        // unavailable right away.
        boolean canStartLocation = result.getAddressList() != null
                && !result.getAddressList().isEmpty()
                && result.getClockInRange() > 0;
        if (!canStartLocation) {
            callback.onUnavailable();
            MethodBeat.o(84298);
            return;
        }

        ClockInLocationHelper.getInstance().startLocation(YYWCloudOfficeApplication.getInstance());
        ClockInLocationHelper.getInstance().setListener(new ClockInLocationHelper.ClockInCallback() {
            @Override
            public void onLocated() {
                MethodBeat.i(84251);
                boolean has = ClockInHelper.isAvailableAfterLocating(result);
                if (!has) {
                    callback.onUnavailable();
                    MethodBeat.o(84251);
                    return;
                }

                // isLocationOk makes a blocking request, and it runs inside the location callback.
                boolean locationOk = isLocationOk();

                if (locationOk) {
                    callback.onRecordReady(currentRecord);
                } else {
                    callback.onUnavailable();
                }
                MethodBeat.o(84251);
            }

            @Override
            public void onLocateFailed() {
                MethodBeat.i(84252);
                callback.onUnavailable();
                MethodBeat.o(84252);
            }
        });
        MethodBeat.o(84298);
    }

    private boolean isLocationOk() {
        MethodBeat.i(84299);
        RangeCheck l = fetchLocationStatus();
        // Only status code 0 counts as inside range; a null response or null status counts as
        // outside.
        boolean locationOk = l != null
                && l.getStatus() != null
                && l.getStatus().getInRange() == 0;
        MethodBeat.o(84299);
        return locationOk;
    }

    @Override
    public void reset() {
        MethodBeat.i(84300);
        this.result = null;
        ClockInHelper.clear();
        MethodBeat.o(84300);
    }

    private RangeCheck fetchLocationStatus() {
        MethodBeat.i(84301);
        YYWCloudOfficeApplication context = YYWCloudOfficeApplication.getInstance();
        String lon = String.valueOf(ClockInLocationHelper.getInstance().getLongitude());
        String lat = String.valueOf(ClockInLocationHelper.getInstance().getLatitude());
        String loc = ClockInLocationHelper.getInstance().getPoiName();
        String add = ClockInLocationHelper.getInstance().getAddress();
        String mac = ClockInLocationHelper.getMacAddress(context);
        String name = ClockInLocationHelper.getInstance().getWifiName(context);
        RequestParams r = new RequestParams();
        // String.valueOf never returns an empty string for a number, so both coordinates are
        // always sent; only the address, location and Wi-Fi fields can be left out.
        if (!TextUtils.isEmpty(lon)) {
            r.put("gps_info[longitude]", lon);
        }
        if (!TextUtils.isEmpty(lat)) {
            r.put("gps_info[latitude]", lat);
        }
        if (!TextUtils.isEmpty(add)) {
            r.put("gps_info[address]", add);
        }
        if (!TextUtils.isEmpty(loc)) {
            r.put("gps_info[location]", loc);
        }
        if (!TextUtils.isEmpty(mac)) {
            r.put("wifi_info[mac]", mac);
        }
        if (!TextUtils.isEmpty(name)) {
            r.put("wifi_info[name]", name);
        }
        ClockInHistoryRequest request = new ClockInHistoryRequest(r, context);
        request.toTestDomain(userId);
        RangeCheck l = request.execute();
        MethodBeat.o(84301);
        return l;
    }

    /**
     * Returns true as soon as a record whose window contains now is found, and stores it in
     * currentRecord. Sorts each day's record list in place as a side effect.
     */
    public boolean hasActiveRecord(ClockInConfig config) {
        MethodBeat.i(84302);
        if (config == null) {
            MethodBeat.o(84302);
            return false;
        }
        List<ClockDayInfo> members = config.getMembers();
        if (members == null || members.isEmpty()) {
            MethodBeat.o(84302);
            return false;
        }
        List<ClockDayInfo.ClockRecord> records;
        int size;

        for (ClockDayInfo day : members) {
            if (shouldSkipDay(day)) {
                continue;
            }
            records = day.getRecords();
            // Records are ordered by scheduled time so that checkRecordWindow's "next" entry is
            // the next slot in time.
            Collections.sort(records, (ClockDayInfo.ClockRecord o1, ClockDayInfo.ClockRecord o2) -> compareByTime(o1, o2));
            size = records.size();
            for (int i = 0; i < size; i++) {
                ClockDayInfo.ClockRecord record = records.get(i);
                if (shouldSkipRecord(record)) {
                    continue;
                }
                // Returns true when a record is current, false to stop the scan, and null to keep
                // scanning because a later record has already started.
                Boolean skipResult = checkRecordWindow(records, i, record);
                if (skipResult != null) {
                    MethodBeat.o(84302);
                    return skipResult;
                }
            }
        }
        MethodBeat.o(84302);
        return false;
    }

    private static int compareByTime(ClockDayInfo.ClockRecord o1, ClockDayInfo.ClockRecord o2) {
        MethodBeat.i(84307);
        // Casting the long difference to int can overflow for gaps of about 2^31 seconds or more.
        int diff = (int) (o1.getPrescribedTime() - o2.getPrescribedTime());
        MethodBeat.o(84307);
        return diff;
    }
    private boolean shouldSkipRecord(ClockDayInfo.ClockRecord record) {
        MethodBeat.i(84303);
        if (record == null) {
            MethodBeat.o(84303);
            return true;
        }
        // A record counts as done when its status is 0 and it has a clock time; for types 1 and 2
        // such a record is skipped.
        boolean has = record.getClockStatus() == 0
                && 0 != record.getClockTime();
        if ((1 == record.getClockType())
                && has) {
            MethodBeat.o(84303);
            return true;
        }
        if ((2 == record.getClockType())
                && has) {
            MethodBeat.o(84303);
            return true;
        }
        // Status 2 with a clock time before the scheduled time is kept, and this check comes
        // before the status 3 skip.
        if (record.getClockStatus() == 2
                && record.getClockTime() < record.getPrescribedTime()) {
            MethodBeat.o(84303);
            return false;
        }
        if (record.getClockStatus() == 3) {
            MethodBeat.o(84303);
            return true;
        }
        MethodBeat.o(84303);
        return false;
    }
    /**
     * A day is skipped when it is null, needs no clocking, is not a workday, is a rest day, or has
     * no group id.
     */
    private boolean shouldSkipDay(ClockDayInfo day) {
        MethodBeat.i(84304);
        if (day == null) {
            MethodBeat.o(84304);
            return true;
        }

        boolean dayOk = day.needClock()
                && day.isWorkDay()
                && !day.isRest();

        if (!dayOk) {
            MethodBeat.o(84304);
            return true;
        } else {
            allowOutside = day.isOutAttend();
            day.isFreeAttend();
            String groupId = day.getGroupId();
            if (TextUtils.isEmpty(groupId)) {
                MethodBeat.o(84304);
                return true;
            }
        }
        MethodBeat.o(84304);
        return false;
    }

    private Boolean checkRecordWindow(List<ClockDayInfo.ClockRecord> records,
                                      int i,
                                      ClockDayInfo.ClockRecord record) {
        MethodBeat.i(84305);
        // Times are compared in seconds; scheduleAt receives milliseconds, hence the
        // multiplication by 1000 below.
        long now = System.currentTimeMillis() / 1000;
        long recordTime = getRecordTime(record);
        if (now >= recordTime
                && now < record.getLastClockTime()) {
            currentRecord = record;
            MethodBeat.o(84305);
            return true;
        }

        // A later alarm is scheduled and false is returned, so records after this one are not
        // examined.
        if (now < recordTime) {// 早于任何一个当前可打卡点
            long spaceCount = recordTime* 1000;
            ClockInHelper.scheduleAt(spaceCount);
        } else if (now >= record.getLastClockTime()) {// 迟于当前个点结束时间
            int nextIndex = i + 1;
            if (nextIndex < records.size()) {
                ClockDayInfo.ClockRecord next = records.get(nextIndex);
                if (next == null) {
                    MethodBeat.o(84305);
                    return false;
                }
                long nextRecordTime = getRecordTime(next);
                // The next record has already started, so null moves the loop on to it instead of
                // stopping here.
                if (now >= nextRecordTime) {
                    MethodBeat.o(84305);
                    return null;
                } else {
                    ClockInHelper.scheduleAt(nextRecordTime * 1000);
                }
            }
        }
        MethodBeat.o(84305);
        return false;
    }

    /**
     * 打卡类型为 1 时从最早可打卡时间开始，否则从规定时间开始（单位：秒）
     */
    private long getRecordTime(ClockDayInfo.ClockRecord record) {
        MethodBeat.i(84306);
        // Status 2 returns 0, so for such a record now >= recordTime always holds and its window
        // is limited only by the latest time.
        if (record.getClockStatus() == 2) {
            MethodBeat.o(84306);
            return 0;
        }
        long recordTime = 1 == record.getClockType()
                ? record.getEarliestClockTime() : record.getPrescribedTime();
        MethodBeat.o(84306);
        return recordTime;
    }
}
