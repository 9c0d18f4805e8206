package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.api.SpaceInfoApi;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;

import rx.Observable;

/**
 * Wrapper that adds the 74612 trace markers around the delegate call and returns its stream
 * unchanged.
 */
public class TracedSpaceInfoApi implements SpaceInfoApi {
    private SpaceInfoApi delegate;

    public TracedSpaceInfoApi(SpaceInfoApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<SwitchSettingModel> loadSpaceInfo(RequestParams params, String uid) {
        MethodBeat.i(74612);
        // Only building the stream is inside the trace; the work done on subscribe is not
        // measured.
        Observable<SwitchSettingModel> observable = delegate.loadSpaceInfo(params, uid);
        MethodBeat.o(74612);
        return observable;
    }
}
