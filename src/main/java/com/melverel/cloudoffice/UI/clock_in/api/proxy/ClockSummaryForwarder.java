package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockActionModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;

import rx.Observable;

/**
 * Implements ClockActionModel by forwarding checkRange unchanged to the wrapped model, bracketed
 * by MethodBeat trace calls.
 */
public class ClockSummaryForwarder implements ClockActionModel {

    private ClockActionModel delegate;

    public ClockSummaryForwarder(ClockActionModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<RangeCheck> checkRange(Context context, String gId, String uid, String keyword, String location, String recordId, String result, String createTime) {
        MethodBeat.i(84128);
        // All eight arguments pass through in the same order, so callers must match the delegate's
        // parameter order.
        Observable<RangeCheck> observable =  delegate.checkRange(context, gId, uid, keyword, location, recordId, result, createTime);
        MethodBeat.o(84128);
        return observable;
    }
}
