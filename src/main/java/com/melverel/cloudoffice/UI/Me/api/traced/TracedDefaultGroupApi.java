package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.DefaultGroupApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Wrapper that adds the 74617 trace markers around the delegate default group call.
 */
public class TracedDefaultGroupApi implements DefaultGroupApi {
    private DefaultGroupApi delegate;

    public TracedDefaultGroupApi(DefaultGroupApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<AccountStatusModel> loadDefaultGroup() {
        MethodBeat.i(74617);
        // The traced span covers only building the stream.
        Observable<AccountStatusModel> observable = delegate.loadDefaultGroup();
        MethodBeat.o(74617);
        return observable;
    }
}
