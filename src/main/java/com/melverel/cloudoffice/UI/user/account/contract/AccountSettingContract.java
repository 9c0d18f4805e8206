package com.melverel.cloudoffice.UI.user.account.contract;

import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.diary.mvp.PresenterHost;
import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;

/**
 * View and presenter roles here are reversed from their names: the implementation of the view
 * calls back into the presenter.
 */
public interface AccountSettingContract {

    interface AccountSettingView extends Destroyable {

        void showUpdateResult(String bindKey, String bindType);

        /**
         * The argument order differs from showUpdateResult: the type comes first here.
         */
        void showUpdateError(String bindType, String bindKey, int bindValue);
    }

    interface AccountSettingPresenter extends PresenterHost<AccountSettingView> {

        void onBindSuccess(final SecurityKeyInfo response);

        void onBindFailed(final SecurityKeyInfo response);

        void onUnbindSuccess(final SecurityKeyInfo response);

        void onUnbindFailed(final SecurityKeyInfo response);
    }
}
