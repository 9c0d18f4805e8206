package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

public interface DissolutionContract {

    /**
     * Result callbacks for a request returning AccountStatusModel.
     */
    interface MobileView extends Callback<MobileContract> {

        void onRequestStart();

        void onFinish();

        void onSuccess(AccountStatusModel account);

        void onError(int code, String error);

    }


    interface MobileContract extends Destroyable {

    }

    /**
     * Progress and outcome of a dissolution request.
     */
    interface Listener {

        void onDissolutionStart();

        void onDissolutionError(int result, String message);

        void onDissolutionResult(AccountStatusModel accountExistModel);
    }

    /**
     * Delegate stays null in this class, so setPresenter is a no-op by default. Callers that hide
     * their loading state in onSuccess and onError need not handle onFinish.
     */
    abstract class ResultCallback implements MobileView {

        private MobileView callback;

        @Override
        public void setPresenter(MobileContract presenter) {
            if (callback != null) {
                callback.setPresenter(presenter);
            }
        }

        @Override
        public void onFinish() {
        }
    }
}
