package com.melverel.cloudoffice.UI.Me.api.remote;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.api.GroupInfoApi;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;
import com.melverel.cloudoffice.UI.Me.request4.KeywordRequest;

import rx.Observable;

/**
 * Group info request that always uses the application instance as its Context, so it needs no
 * constructor.
 */
public class RemoteGroupInfoApi implements GroupInfoApi {

    @Override
    public Observable<EmptyModel> loadGroupInfo(RequestParams params, String uid) {
        MethodBeat.i(74628);
        KeywordRequest request = new KeywordRequest(params, YYWCloudOfficeApplication.getInstance());
        // The uid passed in only picks the target domain.
        request.toTestDomain(uid);
        Observable<EmptyModel> observable = request.toObservable();
        MethodBeat.o(74628);
        return observable;
    }
}
