package com.melverel.cloudoffice.UI.user.account.contract.login;

import com.melverel.cloudoffice.UI.user.account.login.AccountContract;

/**
 * The password check of the account screens: the login contract under the names those screens
 * use, where checking the password of a signed-in account is a login with its uid.
 */
public interface AccountLoginContract {

    interface Presenter extends AccountContract.LoginView {
        default void verifyPassword(String uid, String password) {
            login(uid, password);
        }
    }

    interface View extends AccountContract.AccountView {
        void setPresenter(Presenter presenter);

        /**
         * The presenter arrives through the login contract; one of this contract is passed on.
         */
        @Override
        default void setPresenter(AccountContract.LoginView presenter) {
            if (presenter instanceof Presenter) {
                setPresenter((Presenter) presenter);
            }
        }
    }
}
