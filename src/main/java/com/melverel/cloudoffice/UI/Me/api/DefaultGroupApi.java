package com.melverel.cloudoffice.UI.Me.api;

import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

import rx.f_2;

/**
 * Loads the default group as an AccountStatusModel stream, taking no arguments.
 */
public interface DefaultGroupApi {
    f_2<AccountStatusModel> loadDefaultGroup();
}
