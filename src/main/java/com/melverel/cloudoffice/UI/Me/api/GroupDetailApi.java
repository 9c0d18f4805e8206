package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AuthModel;

import rx.Observable;

/**
 * Loads group detail for gid as an AuthModel stream.
 */
public interface GroupDetailApi {
    Observable<AuthModel> loadGroupDetail(String gid);
}
