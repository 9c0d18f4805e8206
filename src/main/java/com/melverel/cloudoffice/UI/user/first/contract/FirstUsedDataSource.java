package com.melverel.cloudoffice.UI.user.first.contract;

import com.melverel.cloudoffice.UI.user.first.model.FirstUsedResponse;

import rx.Observable;

/**
 * Both methods return cold observables; nothing is sent until someone subscribes.
 */
public interface FirstUsedDataSource {

    Observable<FirstUsedResponse> fetchFirstUsed();

    Observable<FirstUsedResponse> fetchByTypeAndStep(String type, int step);
}
