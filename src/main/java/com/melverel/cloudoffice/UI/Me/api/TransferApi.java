package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Transfers to targetGid; the remote implementation drops any of the other strings that is null or
 * empty.
 */
public interface TransferApi {
    Observable<AccountStatusModel> transfer(String smsCode, String password, String targetGid, String transferDays, String gid);
}
