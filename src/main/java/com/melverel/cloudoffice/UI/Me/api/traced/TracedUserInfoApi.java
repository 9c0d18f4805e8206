package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.UserInfoApi;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;

import rx.f_2;

/**
 * Wrapper giving each user query its own trace id: 74613 for the current user, 74614 for a user by
 * uid.
 */
public class TracedUserInfoApi implements UserInfoApi {
    private UserInfoApi delegate;

    public TracedUserInfoApi(UserInfoApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public f_2<TransferCountModel> loadCurrentUser() {
        MethodBeat.i(74613);
        // The span ends before subscription, so the network time is not included.
        f_2<TransferCountModel> observable = delegate.loadCurrentUser();
        MethodBeat.o(74613);
        return observable;
    }

    @Override
    public f_2<ServiceStatusModel> loadUserInfo(String uid) {
        MethodBeat.i(74614);
        // The uid is forwarded unchanged; the delegate decides how it is sent.
        f_2<ServiceStatusModel> observable = delegate.loadUserInfo(uid);
        MethodBeat.o(74614);
        return observable;
    }
}
