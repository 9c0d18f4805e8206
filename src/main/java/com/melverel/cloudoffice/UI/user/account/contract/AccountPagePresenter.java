package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountBundle;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;
import com.melverel.cloudoffice.UI.user.account.repository.AccountRepository;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 实现 {@link AccountContract.AccountView} 的
 * Presenter 去调用  {@link AccountContract.AccountPresenter} 显示实际页面信息.
 */
public class AccountPagePresenter extends RxPresenter implements AccountContract.AccountView {

    @NonNull
    private final com.melverel.cache.DataApi dataApi;
    @NonNull
    private final AccountRepository repository;
    @NonNull
    private final AccountContract.AccountPresenter presenter;
    /**
     * 线程调度 IO 线程实现.
     */
    private Scheduler scheduler = Schedulers.io();


    /**
     * The page presenter attaches itself as the view as soon as it is built, so the account
     * presenter can call back before any load starts.
     */
    public AccountPagePresenter(@NonNull AccountContract.AccountPresenter accountPresenter,
            @NonNull com.melverel.cache.DataApi dataApi,
            @NonNull AccountRepository repository) {
        this.presenter = accountPresenter;
        this.dataApi = dataApi;
        this.repository = repository;
        this.presenter.setPresenter(this);
    }

    @Override
    protected Scheduler ioScheduler() {
        return this.scheduler;
    }

    /**
     * Each step runs in a fixed order: remote config is applied before metadata is built and
     * saved, and the account is saved as current user before the UI is shown. Completion and
     * errors both resubscribe after the given delay, so the load repeats until the subscription is
     * removed.
     */
    @Override
    public void showAccount(long seconds) {
        AccountPagePresenter self = this;
        addSubscription(repository.loadAccount(null)
                .map(repository::toEntity)
                        .flatMap(self::buildAccountPair)
                        // 应用配置
                .doOnNext(self::saveProvider)
                        .map(self::buildMetadata)
                        .doOnNext(repository::saveMetadata)
                        .map(repository::toEntity)
                        .doOnNext(AccountPagePresenter::saveAccount)
                        .observeOn(mainScheduler())
                        .doOnNext(presenter::showAccountInfo)
                        .observeOn(ioScheduler())
                        .repeatWhen(observable -> self.retryWhenNext(seconds, observable))
                        .retryWhen(observable -> self.retryWhenError(seconds, observable))
                        .compose(ioTransformer())
                        .subscribe(new Subscriber<AccountManager2>() {
                            // The final subscriber ignores every event; results reach the UI only
                            // through the earlier showAccountInfo step.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(final AccountManager2 account) {

                            }

                            @Override
                            public void onError(final Throwable throwable) {

                            }
                        })

        );
    }

    /**
     * 获取服务器数据和本地数据.
     */
    private Observable<Pair<AccountManager2, AccountInfo>> buildAccountPair(AccountManager2 account) {
        // Pairs the local account with the server reply; the request uses the account cookies and
        // last update time.
        return Observable.zip(Observable.just(account),
                repository.fetchAccount(account.getCookies(), account.getLastUpdateTime()),
                Pair::new);
    }

    /**
     * 保存应用配置
     */
    private void saveProvider(@NonNull Pair<AccountManager2, AccountInfo> accountPair) {
        // Only the server extras are used here; the local account half of the pair is not read.
        AccountInfo accountInfo = accountPair.second;
        AccountBundle extras = accountInfo.getExtras();
        repository.applyMemberConfig(extras);
    }

    @NonNull
    private AccountMetadata buildMetadata(@NonNull Pair<AccountManager2, AccountInfo> accountPair) {
        AccountManager2 account = accountPair.first;
        AccountInfo accountInfo = accountPair.second;
        return repository.createMetadataWithExtra(account.getAccount(), account.getAccountProvider(), accountInfo);
    }

    /**
     * Save account info.
     *
     * @param account account info to be saved.
     */
    private static void saveAccount(@NonNull final AccountManager2 account) {
        // Default company is ensured before the account becomes the application's current user.
        AccountNavigator.ensureDefaultCompany(account);
        final YYWCloudOfficeApplication application = YYWCloudOfficeApplication.getInstance();
        application.setCurrentUser(account);
    }

    /**
     * Every completion signal is mapped to a timer of the given seconds, so the load reruns that
     * long after finishing.
     */
    private Observable retryWhenNext(long seconds, Observable observable) {
        AccountPagePresenter self = this;
        // The signal value is not used; only its arrival starts the delay.
        return observable.flatMap((Func1<Void, Observable>) flag -> self.delayNext(seconds, flag));
    }

    private Observable<Long> delayNext(long seconds, Void flag) {
        return Observable.timer(seconds, TimeUnit.SECONDS, ioScheduler());
    }

    /**
     * Every error is mapped to the same fixed delay, so failures retry with no limit on attempts.
     * For example, with 30 seconds, a failing load is tried again every 30 seconds.
     */
    private Observable retryWhenError(long seconds, Observable observable) {
        AccountPagePresenter self = this;
        return observable.flatMap((Func1<Throwable, Observable>) error -> self.delayError(seconds, error));
    }

    private Observable<Long> delayError(long seconds, Throwable error) {
        // The error itself is not inspected; all errors get the same delay.
        return Observable.timer(seconds, TimeUnit.SECONDS, ioScheduler());
    }

    @Override
    public void hideLoading() {
        repository.clearAccount();
    }
}
