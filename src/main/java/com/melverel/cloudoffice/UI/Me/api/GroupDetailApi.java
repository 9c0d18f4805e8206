package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.data.model.AuthModel;

import rx.f_2;

/**
 * Loads group detail for gid as an AuthModel stream.
 */
public interface GroupDetailApi {
    f_2<AuthModel> loadGroupDetail(String gid);
}
