package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;

import rx.f_2;

/**
 * Each call returns an f_2 stream of EmptyModel for the given params and gid.
 */
public interface GroupInfoApi {
    f_2<EmptyModel> loadGroupInfo(RequestParams params, String gid);
}
