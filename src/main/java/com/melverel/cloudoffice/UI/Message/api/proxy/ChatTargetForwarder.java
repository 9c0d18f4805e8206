package com.melverel.cloudoffice.UI.Message.api.proxy;


import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.api.TokenService;
import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;

import rx.Observable;

/**
 * Forwards requestSession to the wrapped TokenService unchanged, adding only MethodBeat enter/exit
 * marks around the call.
 */
public class ChatTargetForwarder implements TokenService {
    private TokenService delegate;

    public ChatTargetForwarder(TokenService delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<PermissionResponse> requestSession(int chatType, String tid, String mid, String mid1, String deptType) {
        MethodBeat.i(53551);
        Observable<PermissionResponse> permission_response = delegate.requestSession(chatType, tid, mid, mid1, deptType);
        MethodBeat.o(53551);
        return permission_response;
    }
}
