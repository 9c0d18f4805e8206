/*
 * Runs the mobile check request on an IO thread and reports back on the main thread, with
 * onRequestStart before it and onRequestEnd when it ends. Both a refused result and a thrown error
 * end in onChangeError; only a passed result reaches onMobileChanged. After detach the view field
 * is null, so late callbacks are dropped.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.presenter;

import com.melverel.api.model.MobileCheckResult;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.account.mvp.view.AccountMobileChangeView;
import com.melverel.cloudoffice.UI.user.account.request.MobileCheckRequest;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更换手机第一步：校验新手机号与密码，结果交给页面
 */
public class AccountMobileChangePresenter {

    private AccountMobileChangeView view;
    /**
     * Holds only the latest request; a second checkMobile call overwrites it, so detach can
     * unsubscribe only that one.
     */
    private Subscription subscription;

    public AccountMobileChangePresenter(AccountMobileChangeView view) {
        this.view = view;
    }

    public void checkMobile(String mobile, String country, String password) {
        if (view == null) {
            return;
        }
        view.onRequestStart();
        subscription = new MobileCheckRequest(view.getContext(), mobile, country, password).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChecked, this::onError);
    }

    private void onChecked(MobileCheckResult result) {
        if (view == null) {
            return;
        }
        view.onRequestEnd();
        if (result.isState()) {
            view.onMobileChanged(result);
        } else {
            view.onChangeError(result.getCode(), result.getMessage(), result);
        }
    }

    private void onError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.onRequestEnd();
        // A refused check arrives wrapped as the error.
        Object value = RxSimpleThrowable.unwrap(throwable);
        MobileCheckResult result = value instanceof MobileCheckResult ? (MobileCheckResult) value : null;
        if (result != null) {
            view.onChangeError(result.getCode(), result.getMessage(), result);
        } else {
            // Transport errors carry no result, so code 0 and the exception message are passed
            // instead, with a null result.
            view.onChangeError(0, throwable.getMessage(), null);
        }
    }

    public void detach() {
        // Clearing the view first makes any callback already queued on the main thread return
        // early.
        view = null;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
