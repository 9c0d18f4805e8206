/*
 * Implements the safe key presenter over an AccountRepository: verifyPassword and setPassword each
 * send the MD5 digest of the entered key, run through ioTransformer, and report progress with
 * onRequestStateChanged true on subscribe and false after the stream ends. Verify uses mode 0 for
 * these progress calls, while set passes its mode through to every callback. Subscriptions are
 * tracked by the RxPresenter base, and detach calls its destroy. The constructor registers itself
 * on the view, so the view holds its presenter as soon as it is built.
 */
package com.melverel.cloudoffice.UI.user.account.presenter;

import androidx.annotation.NonNull;

import com.melverel.account.model.SimpleResponse2;
import com.melverel.account.model.TokenInfo;
import com.melverel.accountlib.model.SafeKeyResult;
import com.melverel.accountlib.repository.AccountRepository;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.Util.Md5Util;

/**
 * Sends the secret key requests of the safe key dialog through the account repository; the key
 * leaves the device only as its MD5 digest.
 */
public class SafeKeyPresenter extends RxPresenter implements SafeKeyContract.Presenter {

    @NonNull
    private final SafeKeyContract.SafeKeyView view;
    @NonNull
    private final AccountRepository repository;

    public SafeKeyPresenter(@NonNull SafeKeyContract.SafeKeyView view, @NonNull AccountRepository repository) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    public void verifyPassword(String password) {
        addSubscription(repository.fetchFile(Md5Util.md5(password))
                .compose(ioTransformer())
                .doOnSubscribe(() -> view.onRequestStateChanged(true, 0))
                .doAfterTerminate(() -> view.onRequestStateChanged(false, 0))
                .subscribe(this::onVerified, this::onVerifyError));
    }

    private void onVerified(TokenInfo info) {
        // A success passes true, the returned token in the password argument, and the reply's code
        // and message as code and tip.
        view.onVerifyPasswordSuccess(info.getCode(), true, info.getToken(), info.getMessage());
    }

    private void onVerifyError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result instanceof TokenInfo) {
            TokenInfo info = (TokenInfo) result;
            view.onVerifyPasswordFail(info.getCode(), info.getMessage(), null);
        } else {
            // Errors without a wrapped TokenInfo report code 0 and a null message; the
            // SafeKeyError argument is null in both branches.
            view.onVerifyPasswordFail(0, null, null);
        }
    }

    @Override
    public void setPassword(int mode, String password) {
        addSubscription(repository.fetchSummary(Md5Util.md5(password))
                .compose(ioTransformer())
                .doOnSubscribe(() -> view.onRequestStateChanged(true, mode))
                .doAfterTerminate(() -> view.onRequestStateChanged(false, mode))
                .subscribe(response -> view.onSetPasswordSuccess(mode, toResult(response)),
                        e -> onSetError(mode, e)));
    }

    private void onSetError(int mode, Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result instanceof SimpleResponse2) {
            SimpleResponse2 response = (SimpleResponse2) result;
            // A refused set still hands over a SafeKeyResult built from the wrapped reply,
            // alongside its code and message.
            view.onSetPasswordFail(mode, response.getCode(), response.getMessage(), toResult(response));
        } else {
            view.onSetPasswordFail(mode, 0, null, null);
        }
    }

    private static SafeKeyResult toResult(SimpleResponse2 response) {
        SafeKeyResult result = new SafeKeyResult();
        result.setState(response.isState());
        result.setCode(response.getCode());
        result.setMessage(response.getMessage());
        return result;
    }

    @Override
    public void detach() {
        destroy();
    }
}
