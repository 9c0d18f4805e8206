package com.melverel.cloudoffice.UI.Calendar.repository;

import com.melverel.cloudoffice.UI.Calendar.model.CalendarSectionModel;
import com.melverel.cloudoffice.UI.Calendar.repository.local.LocalCalendarSource;
import com.melverel.cloudoffice.UI.Calendar.repository.remote.RemoteCalendarSource;

import rx.Observable;

/**
 * 日历数据加载器
 */
public class CalendarLoader {
    private RemoteCalendarSource remoteSource;
    private LocalCalendarSource localSource;


    public CalendarLoader(RemoteCalendarSource remoteSource, LocalCalendarSource localSource) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }

    /**
     * Only the remote source is read; the local source is held but never consulted, so the stream
     * carries exactly what the remote source emits.
     */
    public Observable<CalendarSectionModel> load() {
        //远程数据
        Observable<CalendarSectionModel> remote = remoteSource.load();
        return remote;
    }


}
