package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.ReceiveApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Wrapper that adds the 74615 trace markers around the delegate receive call.
 */
public class TracedReceiveApi implements ReceiveApi {
    private ReceiveApi delegate;

    public TracedReceiveApi(ReceiveApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<AccountStatusModel> receive(String gid, String duration, boolean force, String gid2) {
        MethodBeat.i(74615);
        // force and gid2 are forwarded even if the delegate ignores them.
        Observable<AccountStatusModel> observable = delegate.receive(gid, duration, force, gid2);
        MethodBeat.o(74615);
        return observable;
    }
}
