package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.f_2;

/**
 * Receive call whose implementations decide which of gid, duration, force and gid2 reach the
 * request.
 */
public interface ReceiveApi {
    f_2<AccountStatusModel> receive(String gid, String duration, boolean force, String gid2);
}
