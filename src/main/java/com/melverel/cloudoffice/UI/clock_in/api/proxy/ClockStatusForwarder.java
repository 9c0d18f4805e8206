package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockRemarkModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RemarkModel;

import rx.Observable;

/**
 * Implements ClockRemarkModel by forwarding saveRemark to the wrapped model, traced with MethodBeat
 * on entry and exit.
 */
public class ClockStatusForwarder implements ClockRemarkModel {

    private ClockRemarkModel delegate;

    public ClockStatusForwarder(ClockRemarkModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<RemarkModel> saveRemark(Context context, String gId, int type, String date, String madeAccount) {
        MethodBeat.i(84124);
        Observable<RemarkModel> observable = delegate.saveRemark(context, gId, type, date, madeAccount);
        MethodBeat.o(84124);
        return observable;
    }
}
