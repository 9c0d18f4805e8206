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

        void submitAttend(String date, AttendSummary2.AttendItem attendStatus, boolean roampassDial);

        /**
         * Returns an Observable, so the caller owns the subscription.
         */
        Observable<LocationInfo> getLocationInfo(boolean current, boolean useCache, String gid);

        void loadAttend(String uid, String attendDate);

        void loadSchedule(String uid, boolean update, boolean silence);

        void loadDayStat(String date, boolean cache, boolean silence);

        void loadSetting(String uid, boolean update, boolean silence);
    }

    interface View2 extends Callback<Presenter> {
        /**
         * putCache tells the view whether the setting should be cached.
         */
        void onSettingLoaded(AttendSetting attendSetting, boolean putCache);

        void onSettingError(int code, String message, AttendSetting attendSetting);

        /**
         * Failure variant that still carries a setting object, so the view can show partial data.
         */
        void onSettingLoadFailed(int code, String message, AttendSetting attendSetting, boolean putCache);

        void onRecordLoaded(AttendRecordResponse response);

        void onRecordFailed(AttendRecordResponse response);

        void onSummaryLoaded(AttendSummary summary);

        void onCheckChanged(boolean check);

        void onScheduleError(int code, String message, AttendSchedule schedule);

        void setRefreshing(boolean refresh);

        /**
         * change toggles the spinner; putcache echoes the load mode to the view.
         */
        void showSettingLoading(boolean change, boolean putcache);

        void onScheduleLoadFailed(int code, String message, AttendSchedule schedule);

        void showScheduleLoading(boolean change, boolean putcache);

        void onHolderLoaded(AttendHolder daily);

        void showLoading();

        void hideLoading();

        /**
         * Group id the presenter reads from the view when building requests.
         */
        String getGroupId();

        void onSignResult(ScheduleDetailResponse response);

        /**
         * Gives the code, message and the response object for the failed sign-in.
         */
        void onSignResultError(int code, String message, ScheduleDetailResponse response);
    }
}
