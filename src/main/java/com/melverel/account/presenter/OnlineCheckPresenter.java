package com.melverel.account.presenter;

import androidx.annotation.NonNull;

import com.melverel.cache.DataApi;

/**
 * Checks whether the signed-in account is still online on this device (the expiring answer of
 * the server), reporting to the main screen through {@link MobileBindContract.Callback}; see
 * {@link MobileBindPresenter#sendCode(int)}.
 */
public class OnlineCheckPresenter extends MobileBindPresenter {

    public OnlineCheckPresenter(@NonNull MobileBindContract.Callback view, @NonNull DataApi repository) {
        super(view, repository);
    }
}
