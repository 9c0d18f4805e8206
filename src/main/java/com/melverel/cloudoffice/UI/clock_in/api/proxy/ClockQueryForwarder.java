package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockStatModel;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;

import rx.Observable;

/**
 * Implements ClockStatModel by passing every call straight to the wrapped model, adding only a
 * MethodBeat trace around each call.
 */
public class ClockQueryForwarder implements ClockStatModel {

    private ClockStatModel delegate;

    public ClockQueryForwarder(ClockStatModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ClockStatSummary> loadSummary(String gid, String date) {
        MethodBeat.i(84126);
        // The returned Observable is the delegate's own, so work starts only when a caller
        // subscribes.
        Observable<ClockStatSummary> observable = delegate.loadSummary(gid, date);
        MethodBeat.o(84126);
        return observable;
    }

    @Override
    public Observable<ClockMemberList> loadMembers(String gid, String date, int type) {
        MethodBeat.i(84127);
        Observable<ClockMemberList> observable = delegate.loadMembers(gid, date, type);
        MethodBeat.o(84127);
        return observable;
    }
}
