package com.melverel.cloudoffice.UI.Attend.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.model.AttendStats;
import com.melverel.cloudoffice.UI.Attend.request.DateRequest;

import rx.Observable;

/**
 * Record provider bound to one group id at construction. Every call builds a fresh DateRequest for
 * the given date.
 */
public class RecordProvider implements RecordApi {

    @NonNull
    private final Context context;
    private String groupId;

    public RecordProvider(@NonNull Context context, @NonNull String groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    @Override
    public Observable<AttendStats> getRecords(String date) {
        MethodBeat.i(70368);
        Observable<AttendStats> observable = new DateRequest(context, groupId, date).toObservable();
        MethodBeat.o(70368);
        return observable;
    }
}
