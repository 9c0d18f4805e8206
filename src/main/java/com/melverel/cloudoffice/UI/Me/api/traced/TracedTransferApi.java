package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.TransferApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Wrapper that adds the 74618 trace markers around the delegate transfer call.
 */
public class TracedTransferApi implements TransferApi {
    private TransferApi delegate;

    public TracedTransferApi(TransferApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<AccountStatusModel> transfer(String smsCode, String password, String id, String transferDays, String gid) {
        MethodBeat.i(74618);
        // All five arguments are forwarded in the same order, so the delegate applies any
        // empty-value filtering.
        Observable<AccountStatusModel> observable = delegate.transfer(smsCode, password, id, transferDays, gid);
        MethodBeat.o(74618);
        return observable;
    }
}
