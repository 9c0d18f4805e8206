package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;

import rx.Observable;

/**
 * Two user queries: the current user with no argument, and another user by uid.
 */
public interface UserInfoApi {
    Observable<TransferCountModel> loadCurrentUser();

    Observable<ServiceStatusModel> loadUserInfo(String uid);
}
