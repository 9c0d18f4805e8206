package com.melverel.cloudoffice.UI.user.model.service;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;

import rx.Observable;

public interface UserListService {
    /**
     * table is sent as the "uids" parameter and also used to resolve the host.
     */
    Observable<ShareSettingResponse> fetchUsers(Context context, String tag, String table, int ability);
}
