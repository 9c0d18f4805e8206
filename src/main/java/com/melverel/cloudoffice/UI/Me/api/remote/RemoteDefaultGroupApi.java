package com.melverel.cloudoffice.UI.Me.api.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.api.DefaultGroupApi;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;
import com.melverel.cloudoffice.UI.Me.request4.GetSearchRequest;

import rx.Observable;

/**
 * Default group request that sends the current user code as gid with a GET search.
 */
public class RemoteDefaultGroupApi implements DefaultGroupApi {

    private Context context;

    public RemoteDefaultGroupApi(Context context) {
        this.context = context;
    }

    @Override
    public Observable<AccountStatusModel> loadDefaultGroup() {
        MethodBeat.i(74626);
        GetSearchRequest request = new GetSearchRequest(context);
        // The value is read when this method is called, so a later user switch affects only later
        // requests.
        request.putParam("gid", YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        Observable<AccountStatusModel> observable = request.toObservable();
        MethodBeat.o(74626);
        return observable;
    }
}
