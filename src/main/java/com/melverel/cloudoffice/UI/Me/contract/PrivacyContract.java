package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AuthModel;

/**
 * Contract of the group privacy (authorization) screen: the presenter loads the group's
 * authorization state and the view shows it, or the server's code and message.
 */
public interface PrivacyContract {

    interface Presenter extends Destroyable {

        void loadProfile(String id);
    }

    interface View extends Callback<Presenter> {

        void hideLoading();

        void showAuth(AuthModel auth);

        void showError(int code, String message);
    }
}
