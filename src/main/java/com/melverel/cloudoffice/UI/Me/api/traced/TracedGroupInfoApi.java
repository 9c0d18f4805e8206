package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Me.api.GroupInfoApi;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;

import rx.Observable;

/**
 * Wrapper that adds the 74616 trace markers around the delegate group info call.
 */
public class TracedGroupInfoApi implements GroupInfoApi {

    private GroupInfoApi delegate;

    public TracedGroupInfoApi(GroupInfoApi delegate) {
        this.delegate = delegate;
    }


    @Override
    public Observable<EmptyModel> loadGroupInfo(RequestParams params, String uid) {
        MethodBeat.i(74616);
        // Arguments are forwarded unchanged, and no request runs inside the traced span.
        Observable<EmptyModel> observable = delegate.loadGroupInfo(params, uid);
        MethodBeat.o(74616);
        return observable;
    }
}
