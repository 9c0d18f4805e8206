package com.melverel.cloudoffice.UI.Calendar.repository.remote;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSectionModel;
import com.melverel.cloudoffice.UI.Calendar.task.CalendarReminderProvider;

import rx.Observable;

/**
 * 日历远程数据源
 */
public class RemoteCalendarSource {

    /**
     * Builds a new provider on every call using the application context, so each load starts from
     * a fresh provider and no state is kept between loads.
     */
    public Observable<CalendarSectionModel> load() {
        return new CalendarReminderProvider(YYWCloudOfficeApplication.getInstance()).toObservable().map(result -> (CalendarSectionModel) result);
    }

}
