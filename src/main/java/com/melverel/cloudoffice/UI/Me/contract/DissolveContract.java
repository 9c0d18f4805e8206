package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

public interface DissolveContract {

    /**
     * Result callbacks for a request returning AccountStatusModel.
     */
    interface IdCardSubmitView extends Callback<IdCardContract> {

        void onFinish();

        void onSuccess(AccountStatusModel account);

        void onError(int code, String error);

    }


    interface IdCardContract extends Destroyable {

    }

    /**
     * Delegate stays null in this class, so setPresenter is a no-op by default.
     */
    abstract class IdCardSubmitViewAdapter implements IdCardSubmitView {

        private IdCardSubmitView callback;

        @Override
        public void setPresenter(IdCardContract presenter) {
            if (callback != null) {
                callback.setPresenter(presenter);
            }
        }
    }
}
