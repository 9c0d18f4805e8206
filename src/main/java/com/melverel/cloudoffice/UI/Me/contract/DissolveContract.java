package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

public interface DissolveContract {

    /**
     * Result callbacks for a request returning AccountStatusModel.
     */
    interface IdCardSubmitView extends Callback<IdCardContract> {

        void onStart();

        void onSuccess(AccountStatusModel account);

        void onFail(int code, String error);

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

    /** The screen's callback: the presenter is handed on by the adapter, the outcomes are the screen's. */
    abstract class DissolveCallback extends IdCardSubmitViewAdapter {
    }
}
