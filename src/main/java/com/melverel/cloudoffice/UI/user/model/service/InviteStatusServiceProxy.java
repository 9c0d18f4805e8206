package com.melverel.cloudoffice.UI.user.model.service;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;

import rx.Observable;

/**
 * Pure pass-through to the wrapped service; it adds only the paired MethodBeat trace calls.
 */
public class InviteStatusServiceProxy implements InviteStatusService {
    private InviteStatusService delegate;
    public InviteStatusServiceProxy(InviteStatusService service){
        delegate = service;
    }

    @Override
    public Observable<InviteStatusResponse> fetchStatus(int type, String groupId) {
        MethodBeat.i(66984);
        Observable<InviteStatusResponse> result = delegate.fetchStatus(type, groupId);
        MethodBeat.o(66984);
        return result;
    }
}
