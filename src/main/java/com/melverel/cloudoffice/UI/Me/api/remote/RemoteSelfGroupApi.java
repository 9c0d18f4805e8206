package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.api.SelfGroupApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.request4.PostSearchRequest;

import rx.Observable;

/**
 * Self group request: same gid parameter as the default group request, but sent with a POST
 * search.
 */
public class RemoteSelfGroupApi implements SelfGroupApi {
    private Context context;

    public RemoteSelfGroupApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AccountStatusModel> loadSelfGroup() {
        MethodBeat.i(74627);
        PostSearchRequest request = new PostSearchRequest(context);
        // gid is the current user code, read at call time.
        request.putParam("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        Observable<AccountStatusModel> observable = request.toObservable();
        MethodBeat.o(74627);
        return observable;
    }
}
