package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockRecordModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInConfig;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMonthData;

import rx.Observable;

/**
 * Implements ClockRecordModel by forwarding both record loads to the wrapped model, each bracketed
 * by its own MethodBeat id.
 */
public class ClockReportForwarder implements ClockRecordModel {

    private ClockRecordModel delegate;

    public ClockReportForwarder(ClockRecordModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ClockInConfig> loadRecordsByDate(Context context, String gid, String uid, String month, int selectedType, String date) {
        MethodBeat.i(84130);
        Observable<ClockInConfig> observable = delegate.loadRecordsByDate(context, gid, uid, month, selectedType, date);
        MethodBeat.o(84130);
        return observable;
    }

    @Override
    public Observable<ClockMonthData> loadRecordsByTime(Context context, String gid, long time, long offSet, int selectedType, String date) {
        // Each traced method pairs an i call with an o call on the same id, so a new method needs
        // its own matching pair.
        MethodBeat.i(84131);
        Observable<ClockMonthData> observable =  delegate.loadRecordsByTime(context, gid, time, offSet, selectedType, date);
        MethodBeat.o(84131);
        return observable;

    }
}
