package com.melverel.cloudoffice.AccountException.mvp.view;

import com.melverel.cloudoffice.AccountException.mvp.model.AccountErrorResult;
import com.melverel.cloudoffice.Base.New.MvpView;

/**
 * Receives the parsed account-error result on the presenter's callback.
 */
public interface AccountErrorView extends MvpView {
    void showResult(AccountErrorResult result);
}
