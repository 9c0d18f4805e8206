package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Receive call whose implementations decide which of gid, duration, force and gid2 reach the
 * request.
 */
public interface ReceiveApi {
    Observable<AccountStatusModel> receive(String gid, String duration, boolean force, String gid2);
}
