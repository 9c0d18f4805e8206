package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;

import rx.Observable;

/**
 * Each call returns an Observable stream of EmptyModel for the given params and gid.
 */
public interface GroupInfoApi {
    Observable<EmptyModel> loadGroupInfo(RequestParams params, String gid);
}
