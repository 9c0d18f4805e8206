package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.ServiceStatusModel;
import com.melverel.cloudoffice.UI.Me.model.TransferCountModel;

import rx.f_2;

/**
 * Two user queries: the current user with no argument, and another user by uid.
 */
public interface UserInfoApi {
    f_2<TransferCountModel> loadCurrentUser();

    f_2<ServiceStatusModel> loadUserInfo(String uid);
}
