package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.UserInfoApi;
import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;

import rx.Observable;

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
    public Observable<TransferCountModel> loadCurrentUser() {
        MethodBeat.i(74613);
        // The span ends before subscription, so the network time is not included.
        Observable<TransferCountModel> observable = delegate.loadCurrentUser();
        MethodBeat.o(74613);
        return observable;
    }

    @Override
    public Observable<ServiceStatusModel> loadUserInfo(String uid) {
        MethodBeat.i(74614);
        // The uid is forwarded unchanged; the delegate decides how it is sent.
        Observable<ServiceStatusModel> observable = delegate.loadUserInfo(uid);
        MethodBeat.o(74614);
        return observable;
    }
}
