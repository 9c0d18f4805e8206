package com.melverel.cloudoffice.UI.user.model.service;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;

import rx.Observable;

/**
 * Pure pass-through to the wrapped service; it adds only the paired MethodBeat trace calls.
 */
public class UserListServiceProxy implements UserListService {
    private UserListService delegate;

    public UserListServiceProxy(UserListService service){
        delegate = service;
    }

    @Override
    public Observable<ShareSettingResponse> fetchUsers(Context context, String tag, String table, int ability) {
        MethodBeat.i(66985);
        Observable<ShareSettingResponse> result = delegate.fetchUsers(context, tag, table, ability);
        MethodBeat.o(66985);
        return result;
    }
}
