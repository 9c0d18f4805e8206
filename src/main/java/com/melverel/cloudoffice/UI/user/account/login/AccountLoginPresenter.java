package com.melverel.cloudoffice.UI.user.account.login;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.user.account.contract.login.AccountLoginContract;
import com.melverel.cloudoffice.UI.user.account.entity.AccountSign;
import com.melverel.cloudoffice.UI.user.account.model.OldPasswordChecker;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Runs one login request per call and forwards the outcome to the attached view on the main
 * thread.
 */
public class AccountLoginPresenter extends BasePresenter<AccountContract.AccountView> implements AccountLoginContract.Presenter {

   public AccountLoginPresenter(AccountContract.AccountView view) {
        super(view);
        // The view gets its presenter here, so constructing the presenter is enough to wire both
        // sides.
        view.setPresenter(this);
    }
    @Override
    public void login(String account, String password){

        // The request runs when the observable is subscribed, and its callback drives onNext and
        // onCompleted.
        Observable<Object> source = Observable.create(subscriber -> {
            performLogin(account, password, subscriber);
        });
        // The start notice comes before the request begins; results, errors and completion are
        // delivered on the main thread.
        Subscription subscription = source.doOnSubscribe(() -> notifyStart())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> handleAccount((AccountSign)data),
                e -> handleError(e),
                () -> notifyComplete());
        // Kept so the subscription can be released together with the presenter's other
        // subscriptions.
        subscriptions.add(subscription);
    }
    private void performLogin(String username, String password, Subscriber subscriber) {
        OldPasswordChecker checker = new OldPasswordChecker(view.getContainerActivity(), username, password);
        checker.setCallback(task -> notifyResult(subscriber, (AccountSign) task));
        checker.executeRequest(HttpMethod.Post);
    }
    /**
     * Emits exactly one value and then completes, so the completion handler hides loading after
     * each result.
     */
    private static void notifyResult(Subscriber subscriber, AccountSign task) {
        subscriber.onNext(task);
        subscriber.onCompleted();
    }

    private void notifyStart() {
        view.onLoadingStart();
    }
    /**
     * No completion follows an error, so hideLoading is not called on this path.
     */
    private void handleError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        // Shown with the fixed code 2000 and a generic message rather than the throwable's text.
        view.showMessage(2000, getErrorMessage());
    }
    private void notifyComplete() {
        // 表示请求已经完成
        view.hideLoading();
    }
    /**
     * Results that arrive after the view has detached are dropped.
     */
    private void handleAccount(AccountSign task) {
        if (isDetached()) {
        return;
         }

        // A failed state shows the server's own code and message instead of the task.
        if (task.isState()){
            view.showTask(task);
        }else{
        view.showMessage(task.getCode(),task.getMessage());
        }
    }
}
