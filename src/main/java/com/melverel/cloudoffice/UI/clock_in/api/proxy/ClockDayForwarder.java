package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.DayDetailModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;

import rx.Observable;

/**
 * Implements DayDetailModel by forwarding setOpenAutomatic to the wrapped model between MethodBeat
 * trace calls.
 */
public class ClockDayForwarder implements DayDetailModel {

    private DayDetailModel delegate;

    public ClockDayForwarder(DayDetailModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ClockEmptyResult> setOpenAutomatic(Context context, String gid, int status) {
        MethodBeat.i(84123);
        Observable<ClockEmptyResult> observable = delegate.setOpenAutomatic(context, gid, status);
        MethodBeat.o(84123);
        return observable;
    }
}
