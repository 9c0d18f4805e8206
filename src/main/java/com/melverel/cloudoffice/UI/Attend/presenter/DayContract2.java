package com.melverel.cloudoffice.UI.Attend.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleListResponse;

/**
 * Contract for the daily attendance screen: the schedule list and the detail for a single day.
 */
public class DayContract2 {

    public interface View2 extends Callback<Presenter> {
        void showDayList(ScheduleListResponse s);

        void showDayDetail(AttendRecordResponse s);

        void showError(Throwable e);

        void setLoading(boolean b);

        /**
         * Receives either an error payload that was unwrapped, or a response whose isSuccess is
         * false.
         */
        void showDayDetailError(AttendRecordResponse data);
    }

    public  interface Presenter extends Destroyable{
    }
}
