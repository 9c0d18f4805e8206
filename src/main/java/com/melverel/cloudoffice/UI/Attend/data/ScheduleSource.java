package com.melverel.cloudoffice.UI.Attend.data;

import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;

import rx.Observable;

/**
 * 日程来源
 */

public interface ScheduleSource {

    /**
     * group is passed through as the second request value.
     */
    Observable<AttendRecordResponse> fetchSchedule(String date, String group);

}
