package com.melverel.cloudoffice.UI.clock_in.api.proxy;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.clock_in.model.ClockResultModel;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

import rx.Observable;

/**
 * Implements ClockResultModel by forwarding submitResult unchanged to the wrapped model inside a
 * MethodBeat trace pair.
 */
public class ClockSettingForwarder implements ClockResultModel {

    private ClockResultModel delegate;

    public ClockSettingForwarder(ClockResultModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<RecordResponse> submitResult(Context context, String groupId, String uid, String location, String name, String image, String id, String wifi, int type) {
        MethodBeat.i(84125);
        // The nine arguments are passed positionally, so reordering them here would silently swap
        // values.
        Observable<RecordResponse> observable =  delegate.submitResult(context, groupId, uid, location, name, image, id, wifi, type);
        MethodBeat.o(84125);
        return observable;
    }
}
