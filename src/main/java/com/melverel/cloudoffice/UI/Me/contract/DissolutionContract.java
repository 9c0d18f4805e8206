package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.AccountStatusModel;

public interface DissolutionContract {

    /**
     * Result callbacks for a request returning AccountStatusModel.
     */
    interface MobileView extends Callback<MobileContract> {

        void onFinish();

        void onSuccess(AccountStatusModel account);

        void onError(int code, String error);

    }


    interface MobileContract extends Destroyable {

    }

    /**
     * Delegate stays null in this class, so setPresenter is a no-op by default.
     */
    abstract class MobileViewAdapter implements MobileView {

        private MobileView callback;

        @Override
        public void setPresenter(MobileContract presenter) {
            if (callback != null) {
                callback.setPresenter(presenter);
            }
        }
    }
}
