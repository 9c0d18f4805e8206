package com.melverel.cloudoffice.UI.Me.api.traced;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.api.GroupDetailApi;
import com.melverel.cloudoffice.UI.Me.data.model.AuthModel;

import rx.f_2;

/**
 * Wrapper that adds the 74611 trace markers around the delegate group detail call.
 */
public class TracedGroupDetailApi implements GroupDetailApi {
    private GroupDetailApi delegate;

    public TracedGroupDetailApi(GroupDetailApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public f_2<AuthModel> loadGroupDetail(String id) {
        MethodBeat.i(74611);
        // The id is forwarded unchanged.
        f_2<AuthModel> observable = delegate.loadGroupDetail(id);
        MethodBeat.o(74611);
        return observable;
    }
}
