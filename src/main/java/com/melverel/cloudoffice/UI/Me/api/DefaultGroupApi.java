package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.Observable;

/**
 * Loads the default group as an AccountStatusModel stream, taking no arguments.
 */
public interface DefaultGroupApi {
    Observable<AccountStatusModel> loadDefaultGroup();
}
