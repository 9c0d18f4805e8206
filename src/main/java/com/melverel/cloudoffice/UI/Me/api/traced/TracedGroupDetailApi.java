package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.GroupDetailApi;
import com.melverel.cloudoffice.UI.Me.model.AuthModel;

import rx.Observable;

/**
 * Wrapper that adds the 74611 trace markers around the delegate group detail call.
 */
public class TracedGroupDetailApi implements GroupDetailApi {
    private GroupDetailApi delegate;

    public TracedGroupDetailApi(GroupDetailApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<AuthModel> loadGroupDetail(String id) {
        MethodBeat.i(74611);
        // The id is forwarded unchanged.
        Observable<AuthModel> observable = delegate.loadGroupDetail(id);
        MethodBeat.o(74611);
        return observable;
    }
}
