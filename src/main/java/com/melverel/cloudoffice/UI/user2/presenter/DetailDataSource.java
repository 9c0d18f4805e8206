package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.cloudoffice.UI.user2.model.StatusResponse;

import rx.Observable;

public interface DetailDataSource {

    /**
     * Returns a lazy Observable of the status for the given key.
     */
    Observable<StatusResponse> fetchDetail(String param);
}
