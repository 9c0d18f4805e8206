package com.melverel.cloudoffice.UI.Attend.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Attend.request.AttendApplyRequest;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;

import rx.Observable;

/**
 * 远程库
 *
 */

public class AttendRemoteRepository implements ScheduleSource {

    @NonNull
    private final Context context;
    private String userId;

    /**
     * uid is fixed at construction and sent with every request built by this repository.
     */
    public AttendRemoteRepository(@NonNull Context context, @NonNull String uid) {
        this.context = context;
        this.userId = uid;
    }

    @Override
    public Observable<AttendRecordResponse> fetchSchedule(String date, String cacheSelf) {
        MethodBeat.i(70370);
        // A new request is built on each call. The observable's subscription behavior is whatever
        // toObservable returns.
        AttendApplyRequest request = new AttendApplyRequest(context, userId, date, cacheSelf);
        Observable<AttendRecordResponse> observable = request.toObservable();
        MethodBeat.o(70370);
        return observable;
    }
}
