package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;

/**
 * The token service of the chat part.
 */
public interface TokenService {

    Observable<PermissionResponse> requestSession(int type, String id, String uid,
            String resumeId, String resumeType);
}
