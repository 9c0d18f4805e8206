package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockDetailModel;
import com.melverel.cloudoffice.UI.clock_in.model2.PlaceholderModel;

import rx.Observable;

/**
 * Implements ClockDetailModel by forwarding loadDetail to the wrapped model, traced with MethodBeat
 * on entry and exit.
 */
public class ClockGroupForwarder implements ClockDetailModel {

    private ClockDetailModel delegate;

    public ClockGroupForwarder(ClockDetailModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<PlaceholderModel> loadDetail(Context context, String groupOwnerPlus) {
        MethodBeat.i(84121);
        Observable<PlaceholderModel> observable = delegate.loadDetail(context, groupOwnerPlus);
        MethodBeat.o(84121);
        return observable;
    }
}
