package com.melverel.cloudoffice.UI.user.model.service.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.api.UserPostRequest;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;
import com.melverel.cloudoffice.UI.user.model.service.UserListService;

import rx.Observable;

public class UserListServiceImpl implements UserListService {
    @Override
    public Observable<ShareSettingResponse> fetchUsers(Context context, String tag, String table, int ability) {
        MethodBeat.i(66987);
        UserPostRequest postRequest = new UserPostRequest(context);
        // The domain is chosen from tag, then the host from table; both happen before the request
        // becomes an observable.
        postRequest.toTestDomain(tag);
        postRequest.putParam("uids", table);
        postRequest.resolveHost(table);
        postRequest.putParam("option",ability);
        // Raw type; the cast to the response type relies on the request producing
        // ShareSettingResponse.
        Observable result = postRequest.toObservable();
        MethodBeat.o(66987);
        return result;
    }
}
