package com.melverel.cloudoffice.UI.user2.presenter;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user2.model.TokenResponse;

/**
 * Profile screen contract; the presenter API adds nothing beyond release.
 */
public interface ProfileContract {

    interface ProfilePresenterApi extends Destroyable {
    }

    interface ProfileView extends Callback<ProfilePresenterApi> {

        void onRequestFinished();

        void onSignInFailed(int code, String message);

        void onSignInResult(TokenResponse response);
    }
}
