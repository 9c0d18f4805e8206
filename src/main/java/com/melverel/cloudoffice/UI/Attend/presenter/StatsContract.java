package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.AttendHolder;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule;
import com.melverel.cloudoffice.UI.Attend.model.AttendSetting;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary;
import com.melverel.cloudoffice.UI.Attend.model.AttendSummary2;
import com.melverel.cloudoffice.UI.Attend.model.LocationInfo;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleDetailResponse;

import rx.Observable;

/**
 * 统计签到时间
 *
 */

public interface StatsContract {

    interface Presenter extends Destroyable {

        void submitParams(String schedule, AttendSummary2.AttendItem item, boolean needRefresh);

        /**
         * Returns an Observable, so the caller owns the subscription.
         */
        Observable<LocationInfo> loadAttendanceQuery(boolean onDuty, boolean offDuty, String signDate);

        void loadStatus(String schedule, String status);

        void refreshAttendance(String schedule, boolean needLocation, boolean needRefresh);

        void submitCheckIn(String schedule, boolean onDutyEnabled, boolean needRefresh);

        void signIn(String schedule, boolean onDutyEnabled, boolean offDutyEnabled);
    }

    interface View2 extends Callback<Presenter> {
        /**
         * putCache tells the view whether the setting should be cached.
         */
        void showSetting(AttendSetting attendSetting, boolean putCache);

        void showSubmitSettingError(int code, String message, AttendSetting attendSetting);

        /**
         * Failure variant that still carries a setting object, so the view can show partial data.
         */
        void showSettingError(int code, String message, AttendSetting attendSetting, boolean putCache);

        void showRecord(AttendRecordResponse response);

        void showRecordError(AttendRecordResponse response);

        void showSummary(AttendSummary summary);

        void showSubmitLoading(boolean check);

        void showScheduleError(int code, String message, AttendSchedule schedule);

        void showRefreshLoading(boolean refresh);

        /**
         * change toggles the spinner; putcache echoes the load mode to the view.
         */
        void showSettingLoading(boolean change, boolean putcache);

        void showSubmitScheduleError(int code, String message, AttendSchedule schedule);

        void showSummaryLoading(boolean change, boolean putcache);

        void showAttendHolder(AttendHolder daily);

        void onSubmitStart();

        void onSubmitEnd();

        /**
         * Sign date the presenter reads from the view when building requests.
         */
        String getSignDate();

        void showDetailResponse(ScheduleDetailResponse response);

        /**
         * Gives the code, message and the response object for the failed sign-in.
         */
        void showSubmitError(int code, String message, ScheduleDetailResponse response);
    }
}
