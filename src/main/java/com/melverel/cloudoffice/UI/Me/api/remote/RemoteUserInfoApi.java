package com.melverel.cloudoffice.UI.Me.api.remote;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.api.UserInfoApi;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;
import com.melverel.cloudoffice.UI.Me.request4.GetRequest;
import com.melverel.cloudoffice.UI.Me.request4.LgidGetRequest;

import rx.Observable;

/**
 * User info requests built on the application instance rather than a passed Context.
 */
public class RemoteUserInfoApi implements UserInfoApi {
    @Override
    public Observable<TransferCountModel> loadCurrentUser() {
        MethodBeat.i(74623);
        // The current user request takes no identifying argument.
        Observable<TransferCountModel> observable = new GetRequest(YYWCloudOfficeApplication.getInstance()).toObservable();
        MethodBeat.o(74623);
        return observable;
    }

    @Override
    public Observable<ServiceStatusModel> loadUserInfo(String uid) {
        MethodBeat.i(74624);
        // The uid is passed to the LgidGetRequest constructor rather than to the domain.
        Observable<ServiceStatusModel> observable = new LgidGetRequest(YYWCloudOfficeApplication.getInstance(), uid).toObservable();
        MethodBeat.o(74624);
        return observable;
    }
}
