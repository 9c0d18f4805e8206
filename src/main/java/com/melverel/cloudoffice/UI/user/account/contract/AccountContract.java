package com.melverel.cloudoffice.UI.user.account.contract;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public interface AccountContract {

    interface AccountPresenter extends Callback<AccountView> {

        void showAccountInfo(AccountManager2 accountManager);
    }

    /**
     * No-op presenter: attaching a view and showing account info both do nothing.
     */
    class EmptyAccountPresenter implements AccountPresenter {

        @Override
        public void setPresenter(AccountView view) {

        }

        @Override
        public void showAccountInfo(AccountManager2 accountManager) {

        }
    }

    interface AccountView extends Destroyable {

        /**
         * Loads the account and schedules further loads.
         * @param period delay in seconds before the next load.
         */
        void showAccount(long period);

        /**
         * Called by the account presenter; here it clears the stored account in the repository.
         */
        void hideLoading();


    }
}
