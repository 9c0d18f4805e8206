package com.melverel.cloudoffice.UI.user.model.service;

import com.melverel.cloudoffice.UI.user.model.response.InviteStatusResponse;

import rx.Observable;

public interface InviteStatusService {
    /**
     * type is sent through to the presenter callback as well as used here.
     */
    Observable<InviteStatusResponse> fetchStatus(int type, String groupId);
}
