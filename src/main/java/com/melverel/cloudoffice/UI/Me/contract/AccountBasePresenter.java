package com.melverel.cloudoffice.UI.Me.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.model.SwitchSettingModel;

public interface AccountBasePresenter {

    /**
     * Result callbacks: onSuccess or onError, then onFinish.
     */
    interface CompanyCallback extends Callback<PersonalInfoContract> {

        void onComplete();

        void onError(int code, String error);

        void onSuccess(SwitchSettingModel account);

    }


    interface PersonalInfoContract extends Destroyable {

    }

    /**
     * The delegate field is never assigned here, so setPresenter does nothing unless a subclass
     * sets it.
     */
    abstract class CompanyCallbackAdapter implements AccountBasePresenter.CompanyCallback {

        private AccountBasePresenter.CompanyCallback callback;

        @Override
        public void setPresenter(PersonalInfoContract presenter) {
            if (callback != null) {
                callback.setPresenter(presenter);
            }
        }
    }
}
