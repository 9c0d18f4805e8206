package com.melverel.account.presenter;

import androidx.annotation.NonNull;

import com.melverel.account.auth.ThrowableUnwrapper;
import com.melverel.cache.DataApi;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.model.UserSession;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

/**
 * Binds a mobile number and sends verification codes, reporting loading state and results through
 * the view callback.
 */
public class MobileBindPresenter extends RxPresenter implements MobileBindContract.BindView2 {

    @NonNull
    private final MobileBindContract.Callback view;
    @NonNull
    private final DataApi repository;

    public MobileBindPresenter(@NonNull MobileBindContract.Callback view, @NonNull DataApi repository) {
        this.view = view;
        this.repository = repository;
        // Registers this presenter with the view as soon as it is built, so the view can call back
        // into it.
        view.attach(this);
    }

    @Override
    public void bindMobile(String country, String mobile) { //绑定手机号码
        addSubscription(repository.fetchCredit(country, mobile)
                .compose(ioTransformer())
                .doOnSubscribe(this::showLoading)
                .subscribe(this::onBindSuccess, this::onBindError));
    }

    private void onBindSuccess(UserSession entity) {
        view.onBindSuccess(entity);
        view.setLoading(false);
    }

    /**
     * Loading is turned off before anything else so the spinner stops even when the error carries
     * no UserSession; any other error is reported to the view only through setLoading(false).
     */
    private void onBindError(Throwable t) {
        view.setLoading(false);

        Object error = ThrowableUnwrapper.unwrap(t);
        if (error != null && error instanceof UserSession) {
            UserSession session = (UserSession) error;
            view.onBindError(session.getCode(), session.getMessage(), session);
        }
    }

    private void showLoading() {
        view.setLoading(true);
    }

    @Override
    public void sendCode(int delay) { //发送验证码
        Action1<ExpiringResponse> onSuccess = this::onSendCodeSuccess;
        Action1<Throwable> onError = this::onSendCodeError;
        addSubscription(Observable.defer(() -> createCodeDelay(delay))
                .flatMap(repository::fetchInfo)
                .compose(ioTransformer())
                .doOnSubscribe(this::showCodeLoading)
                .subscribe(onSuccess, onError));
    }

    private void onSendCodeSuccess(ExpiringResponse simpleResponse2) {
        view.setCodeLoading(false);
        view.onSendCodeSuccess(simpleResponse2);
    }

    private void onSendCodeError(Throwable t) {
        view.setCodeLoading(false);

        // Only errors that unwrap to an ExpiringResponse reach onSendCodeError; anything else just
        // ends the loading state.
        Object error = RxSimpleThrowable.unwrap(t);
        if (error == null) {
            return;
        }

        if (error instanceof ExpiringResponse) {
            ExpiringResponse response = (ExpiringResponse) error;
            view.onSendCodeError(response.getCode(), response.getMessage(), response);
        }
    }

    /**
     * Uses the user who is current at call time, not after the delay. With delay 3, the cookies
     * are emitted about 3 seconds later; a null user yields null cookies.
     */
    private static Observable<String> createCodeDelay(int delay) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getCurrentUser(); //当前登录用户
        return delay > 0 ?
                Observable.timer(delay, TimeUnit.SECONDS).flatMap(l -> loadAccountAfterDelay(account, l))
                : Observable.just(account != null ? account.getCookies() : null);
    }

    /**
     * 获得用户信息
     */
    private static Observable<String> loadAccountAfterDelay(AccountManager2 account, Long ignored) {
        return Observable.just(account != null ? account.getCookies() : null);
    }

    private void showCodeLoading() {
        view.setCodeLoading(true);
    }
}
