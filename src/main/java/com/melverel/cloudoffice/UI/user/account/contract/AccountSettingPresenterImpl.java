package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.diary.mvp.RxPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.AccountSettingContract.AccountSettingPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.AccountSettingContract.AccountSettingView;
import com.melverel.cloudoffice.UI.user.account.entity.SecurityKeyInfo;

/**
 * The wrapped presenter is kept in view, and this class attaches itself to it on construction.
 */
public class AccountSettingPresenterImpl extends RxPresenter<AccountSettingPresenter> implements AccountSettingView {

    @NonNull
    SecurityApi securityApi;


    public AccountSettingPresenterImpl(@NonNull AccountSettingPresenter view, @NonNull SecurityApi securityApi) {
        this.view = view;
        this.securityApi = securityApi;
        this.view.attachPresenter(this);
    }

    /**
     * Loads the security options and reports the outcome as a bind success or failure.
     */
    @Override
    public void showUpdateResult(String bindKey, String bindType) {
        AccountSettingPresenterImpl self = this;
        securityApi.getSecurityOptions(bindKey, bindType)
                .subscribe(bindInfo -> self.notifyBindSuccess(bindInfo),
                        error -> self.notifyBindError(error));
    }

    private void notifyBindSuccess(SecurityKeyInfo bindInfo) {
        // Results arriving after detaching are dropped, so no callback reaches a gone host.
        if (!isDetached()) {
            view.onBindSuccess(bindInfo);
        }
    }

    private void notifyBindError(Throwable throwable) {
        // Only errors that unwrap to a SecurityKeyInfo are reported; any other error is dropped
        // without a callback.
        if (!isDetached() && RxSimpleThrowable.unwrap(throwable) instanceof SecurityKeyInfo) {
            view.onBindFailed((SecurityKeyInfo) RxSimpleThrowable.unwrap(throwable));
        }
    }


    /**
     * Note the parameter names are in a different order from the interface; the arguments go to
     * setSecurityOptions as key, type, value.
     */
    @Override
    public void showUpdateError(String bindKey, String bindType, int bindValue) {
        AccountSettingPresenterImpl self = this;
        securityApi.setSecurityOptions(bindKey, bindType, bindValue)
                .subscribe(bindInfo -> self.notifyUnbindSuccess(bindInfo), throwable -> self.notifyUnbindError(throwable));

    }

    private void notifyUnbindSuccess(SecurityKeyInfo bindInfo) {
        if (!isDetached()) {
            view.onUnbindSuccess(bindInfo);
        }
    }

    private void notifyUnbindError(Throwable throwable) {
        // As with binding, non-SecurityKeyInfo errors and errors after detaching produce no
        // callback.
        if (!isDetached() && RxSimpleThrowable.unwrap(throwable) instanceof SecurityKeyInfo) {
            view.onUnbindFailed((SecurityKeyInfo) RxSimpleThrowable.unwrap(throwable));
        }
    }
}
