package com.melverel.cloudoffice.UI.Message.api.impl;


import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.api.TokenService;
import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;
import com.melverel.cloudoffice.UI.Message.b.requests.GetMessageRequest;

import rx.Observable;

/**
 * Sets up a chat session request; which params are added depends on type.
 */
public class ChatTargetApi implements TokenService {
    @Override
    public Observable<PermissionResponse> requestSession(int type, String id, String uid,
            String resumeId, String resumeType) {
        MethodBeat.i(53573);
        GetMessageRequest getMessageRequest = new GetMessageRequest(YYWCloudOfficeApplication.getInstance(), id);
        // Type 0 sends to_uid; type 1 sends resume_id and resume_type. Any other type sends only
        // the id given to the constructor, with no chat_type.
        switch (type) {
            case 0:
                getMessageRequest.addParam("chat_type", String.valueOf(0));
                getMessageRequest.addParam("to_uid", uid);
                break;
            case 1:
                getMessageRequest.addParam("chat_type", String.valueOf(1));
                getMessageRequest.addParam("resume_id", resumeId);
                getMessageRequest.addParam("resume_type", resumeType);
                break;
        }
        Observable<PermissionResponse> permission_response = getMessageRequest.toObservable();
        MethodBeat.o(53573);
        return permission_response;
    }
}
