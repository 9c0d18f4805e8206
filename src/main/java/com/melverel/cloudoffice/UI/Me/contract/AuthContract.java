package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AuthModel;

public interface AuthContract {

    /**
     * Result callbacks for a request returning AuthModel.
     */
    interface AuthView extends Callback<AuthEntry> {

        void onFinish();

        void onSuccess(AuthModel model);

        void onError(int code, String error);

    }


    interface AuthEntry extends Destroyable {

    }

    /**
     * Delegate stays null in this class, so setPresenter is a no-op by default.
     */
    abstract class AuthViewAdapter implements AuthView {

        private AuthView callback;

        @Override
        public void setPresenter(AuthEntry presenter) {
            if (callback != null) {
                callback.setPresenter(presenter);
            }
        }
    }
}
