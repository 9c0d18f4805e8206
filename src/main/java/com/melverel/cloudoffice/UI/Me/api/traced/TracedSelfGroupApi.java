package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.SelfGroupApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Wrapper that adds the 74610 trace markers around the delegate self group call.
 */
public class TracedSelfGroupApi implements SelfGroupApi {
    private SelfGroupApi delegate;

    public TracedSelfGroupApi(SelfGroupApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<AccountStatusModel> loadSelfGroup() {
        MethodBeat.i(74610);
        // The returned stream is passed on unchanged.
        Observable<AccountStatusModel> observable = delegate.loadSelfGroup();
        MethodBeat.o(74610);
        return observable;
    }
}
