package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.ReceiveApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.request4.PostListRequest;

import rx.Observable;

/**
 * Receive request that sends only receive_gid and transfer_days.
 */
public class RemoteReceiveApi implements ReceiveApi {

    private Context context;

    public RemoteReceiveApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AccountStatusModel> receive(String gid, String duration, boolean force, String gid2) {
        MethodBeat.i(74621);
        PostListRequest request = new PostListRequest(context);
        // Unlike the transfer request, both parameters are put even when null or empty.
        request.putParam("receive_gid", gid);
        // The force and gid2 arguments are not sent by this request.
        request.putParam("transfer_days", duration);
        Observable<AccountStatusModel> observable = request.toObservable();
        MethodBeat.o(74621);
        return observable;
    }
}
