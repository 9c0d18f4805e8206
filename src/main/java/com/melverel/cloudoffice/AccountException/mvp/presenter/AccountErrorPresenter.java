package com.melverel.cloudoffice.AccountException.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.AccountException.request.AccountErrorLoader;
import com.melverel.cloudoffice.AccountException.mvp.model.AccountErrorResult;
import com.melverel.cloudoffice.AccountException.mvp.view.AccountErrorView;
import com.melverel.cloudoffice.Base.New.MvpPresenter;

public class AccountErrorPresenter extends MvpPresenter {

    /**
     * Sends result to the account-error endpoint; the answer arrives through the callback, not as
     * a return value.
     */
    public void loadErrorData(String result) {
        MethodBeat.i(90585);
        AccountErrorLoader loader=new AccountErrorLoader(getContext());
        loader.setCallback(baseResult -> showErrorResult((AccountErrorResult) baseResult));
        loader.toTestDomain(result);
        MethodBeat.o(90585);

    }

    private void showErrorResult(AccountErrorResult result) {
        MethodBeat.i(90586);
        // The view may already be detached when the response arrives, so a null view simply drops
        // the result.
        AccountErrorView accountErrorView = (AccountErrorView) getView();
        if (accountErrorView != null) {
            accountErrorView.showResult(result);
        }
        MethodBeat.o(90586);
    }
}
