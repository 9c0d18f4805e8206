package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockLocationModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import rx.Observable;

/**
 * Implements ClockLocationModel by forwarding submitLocation to the wrapped model, with every argument
 * passed in its original order.
 */
public class ClockShiftForwarder implements ClockLocationModel {

    private ClockLocationModel delegate;

    public ClockShiftForwarder(ClockLocationModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<RecordResponse> submitLocation(Context context, String gid, int type, String camera, String shift, String clockTyp, String note, String state, String uid) {
        MethodBeat.i(84122);
        Observable<RecordResponse> observable = delegate.submitLocation(context, gid, type, camera, shift, clockTyp, note, state, uid);
        MethodBeat.o(84122);
        return observable;
    }
}
