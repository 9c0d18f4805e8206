/*
 * Drives the second mobile change step: sendValidateCode asks for a code for the new number, and
 * changeMobile submits number, code and password. Both requests run on an IO thread, report on the
 * main thread, and can be in flight together, since each is added to one CompositeSubscription.
 * Each has its own start and end callbacks, so the view can show separate progress for the code
 * and the submit. The constructor and detach are package-private, so pages go through
 * MobileChangePresenterFactory.
 */
package com.melverel.cloudoffice.UI.user.account.mvp.presenter;

import com.melverel.api.model.MobileChangeResult;
import com.melverel.api.model.ValidateCodeResult;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.account.mvp.view.MobileChangeSubmitView;
import com.melverel.cloudoffice.UI.user.account.request.MobileChangeRequest;
import com.melverel.cloudoffice.UI.user.account.request.MobileCodeRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 更换手机第二步：给新手机号发验证码，再以验证码和密码提交更换
 */
public class MobileChangePresenter {

    private MobileChangeSubmitView view;
    /**
     * Collects every request made; clear in detach unsubscribes them all but leaves the composite
     * usable for later adds.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    MobileChangePresenter(MobileChangeSubmitView view) {
        this.view = view;
    }

    public void sendValidateCode(String mobile, String country, String type) {
        if (view == null) {
            return;
        }
        view.onSendCodeStart();
        subscriptions.add(new MobileCodeRequest(view.getContext(), mobile, country, type).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCodeSent, this::onCodeError));
    }

    public void changeMobile(String mobile, String country, String code, String password) {
        if (view == null) {
            return;
        }
        view.onRequestStart();
        subscriptions.add(new MobileChangeRequest(view.getContext(), mobile, country, code, password).asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChanged, this::onChangeError));
    }

    private void onCodeSent(ValidateCodeResult result) {
        if (view == null) {
            return;
        }
        view.onSendCodeEnd();
        // A delivered reply that failed goes to onSendCodeError with the server's code and
        // message.
        if (result.isState()) {
            view.onSendCodeSuccess(result);
        } else {
            view.onSendCodeError(result.getCode(), result.getMessage(), result);
        }
    }

    private void onCodeError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.onSendCodeEnd();
        Object value = RxSimpleThrowable.unwrap(throwable);
        ValidateCodeResult result = value instanceof ValidateCodeResult ? (ValidateCodeResult) value : null;
        // Without a wrapped result the code is 0 and the message comes from the exception; the
        // result argument is then null.
        view.onSendCodeError(result != null ? result.getCode() : 0, result != null ? result.getMessage() : throwable.getMessage(), result);
    }

    private void onChanged(MobileChangeResult result) {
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

    private void onChangeError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.onRequestEnd();
        Object value = RxSimpleThrowable.unwrap(throwable);
        MobileChangeResult result = value instanceof MobileChangeResult ? (MobileChangeResult) value : null;
        // Same fallback as the code path: code 0 and the exception message when nothing was
        // wrapped.
        view.onChangeError(result != null ? result.getCode() : 0, result != null ? result.getMessage() : throwable.getMessage(), result);
    }

    void detach(MobileChangeSubmitView view) {
        // Only the view this presenter was built for can detach it; a different view leaves it
        // running.
        if (this.view == view) {
            this.view = null;
            subscriptions.clear();
        }
    }
}
