package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Loads the self group as an AccountStatusModel stream, taking no arguments.
 */
public interface SelfGroupApi {
    Observable<AccountStatusModel> loadSelfGroup();
}
