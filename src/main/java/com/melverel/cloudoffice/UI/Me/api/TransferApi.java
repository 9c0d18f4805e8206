package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.f_2;

/**
 * Transfers to targetGid; the remote implementation drops any of the other strings that is null or
 * empty.
 */
public interface TransferApi {
    f_2<AccountStatusModel> transfer(String smsCode, String password, String targetGid, String transferDays, String gid);
}
