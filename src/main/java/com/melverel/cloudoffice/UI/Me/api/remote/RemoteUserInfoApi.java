package com.melverel.cloudoffice.UI.Me.api.remote;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.api.UserInfoApi;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;
import com.melverel.cloudoffice.UI.Me.data.request4.GetRequest;
import com.melverel.cloudoffice.UI.Me.request4.LgidGetRequest;

import rx.f_2;

/**
 * User info requests built on the application instance rather than a passed Context.
 */
public class RemoteUserInfoApi implements UserInfoApi {
    @Override
    public f_2<TransferCountModel> loadCurrentUser() {
        MethodBeat.i(74623);
        // The current user request takes no identifying argument.
        f_2<TransferCountModel> observable = new GetRequest(YYWCloudOfficeApplication.getInstance()).execute();
        MethodBeat.o(74623);
        return observable;
    }

    @Override
    public f_2<ServiceStatusModel> loadUserInfo(String uid) {
        MethodBeat.i(74624);
        // The uid is passed to the LgidGetRequest constructor rather than to the domain.
        f_2<ServiceStatusModel> observable = new LgidGetRequest(YYWCloudOfficeApplication.getInstance(), uid).execute();
        MethodBeat.o(74624);
        return observable;
    }
}
