package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.melverel.cache.DataApi;
import com.melverel.login.LoginRequest;
import com.melverel.login.PasswordLoginParams;
import com.melverel.login.PasswordResetParams;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.login.TokenRequestParams;
import com.melverel.login.ValidateCodeParams;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.DetailedResponse;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.KeyResult;
import com.melverel.account.model.LoginSession;
import com.melverel.account.model.MessageResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.PlainResponse;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.UserSession;
import com.melverel.wechat.auth.DelayedRetry;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.LoginDeviceList;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;
import com.melverel.cloudoffice.UI.user.account.computation.AccountInfoSync;
import com.melverel.cloudoffice.UI.user.account.computation.CompositeSync;
import com.melverel.cloudoffice.UI.user.account.computation.ContactListSync;
import com.melverel.cloudoffice.UI.user.account.computation.GroupMemberSync;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountHolder;
import com.melverel.cloudoffice.UI.user.account.entity.AccountSession;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.entity.LoginCredentials;
import com.melverel.cloudoffice.UI.user.account.e.NameEvent;
import com.melverel.cloudoffice.UI.user.account.provider.AccountBundle;
import com.melverel.cloudoffice.UI.user.account.provider.AccountHistory;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadata;
import com.melverel.cloudoffice.UI.user.account.repository.AccountRepository;
import com.melverel.cloudoffice.UI.user.account.util.AccountNavigator;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.filelog.AccountFileLogHelper;
import com.melverel.cloudoffice.Util.log.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the login and account authorization flows.
 */
public class AccountAuthPresenter extends RxPresenter implements SecurityContract.SecurityView {
    private boolean loading;
    private Scheduler scheduler = Schedulers.io();

    @NonNull
    private final SecurityContract.SecurityPresenter view;
    @NonNull
    private final DataApi repository;

    @NonNull
    private final AccountRepository accountManager;

    /**
     * The io scheduler can be swapped through the scheduler field; the retry limit and the splash
     * time limit use it too.
     */
    @Override
    protected Scheduler ioScheduler() {
        return scheduler;
    }

    public AccountAuthPresenter(
            @NonNull SecurityContract.SecurityPresenter view,
            @NonNull DataApi repository,
            @NonNull AccountRepository accountRepository) {
        this.view = view;
        this.repository = repository;
        this.accountManager = accountRepository;

        // The view is bound to this presenter during construction, before any flow can start.
        view.setPresenter(this);
    }

    @Override
    public void loginByAccount(@NonNull PasswordLoginParams params) {
        Action1<AccountManager2> anonFlow = buildAnonFlow(new LoginCredentials(params));

        Observable<AccountState> authFlow = buildAuthFlow(() ->
                        requestAccountLogin(params)
                , anonFlow).compose(this.wrapBundleResult(this::onAccountLoginResult));
        Subscription subscription = authFlow
                .compose(ioTransformer())
                .doOnSubscribe(this::onLoginStarted)
                .subscribe(this::onAccountLoginCompleted, this.errorHandler(params));

        addSubscription(subscription);
    }

    @NonNull
    private Observable<AccountResponse> requestAccountLogin(PasswordLoginParams params) {
        return repository.fetchMessage(params);
    }

    private void onAccountLoginResult(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void onLoginStarted() {
        view.prepareLogin();
        view.showLoading(true);
    }

    private void onAccountLoginCompleted(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }
        view.onLoginSuccess(state, 1);
        view.onRequestFinished();
    }


    @Override
    public void loginByMobile(@NonNull PasswordLoginParams params) {
        Action1<AccountManager2> entityAction1 = buildAnonFlow(new LoginCredentials(params));
        Observable<AccountState> authFlow = buildAuthFlow(() ->
                requestMobileLogin(params), entityAction1).compose(this.wrapBundleResult(this::onMobileLoginResult));
        Subscription subscription = authFlow
                .compose(ioTransformer())
                .doOnSubscribe(this::onMobileLoginStarted)
                .subscribe(this::onMobileLoginCompleted, this.errorHandler(params));

        addSubscription(subscription);
    }

    @NonNull
    private Observable<AccountResponse> requestMobileLogin(PasswordLoginParams params) {
        Observable<AccountResponse> message = repository.updateMessage(params);
        return message;
    }

    private void onMobileLoginResult(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void onMobileLoginStarted() {
        view.prepareLogin();
        view.showLoading(true);
    }

    private void onMobileLoginCompleted(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }
        view.onAuthSuccess(state);
        view.onRequestFinished();
    }


    @Override
    public void loginByCredentials(@NonNull PlatformLoginParams credentials) {
        // The view callback runs on the main thread, then the account login continues on io; a
        // session without a key skips login and leads to third-party binding.
        Subscription subscription = buildLoginFlow(credentials.getAuthCode())
                .observeOn(mainScheduler())
                .doOnNext(this::onRequestStart)
                .observeOn(ioScheduler())
                .flatMap(r -> handleCredentialResult(credentials, r))
                .compose(this.ioTransformer())
                .doOnSubscribe(view::prepareLogin)
                .subscribe(this::handleAuthResult, this.errorHandler(credentials));
        addSubscription(subscription);
    }

    @NonNull
    private Observable<AccountHolder> handleCredentialResult(@NonNull PlatformLoginParams credentials, LoginSession r) {
        // Without a key no login is made; the holder carries only the session, so handleAuthResult
        // takes the binding path.
        if (!r.isLoggedIn()) {
            AccountHolder holder = new AccountHolder();
            holder.setSource(r);
            return Observable.just(holder);
        }
        Action1<AccountManager2> anonFlow = buildOpenIdFlow(r.getAccessToken());
        // A copy of the credentials gets the key and access token, leaving the caller's params
        // unchanged.
        PlatformLoginParams anewCredentials = new PlatformLoginParams(credentials);
        anewCredentials.setKey(r.getKey());
        anewCredentials.setAccessToken(r.getAccessToken());
        Observable<AccountState> flow = buildAuthFlow(() ->
                        requestCredentialLogin(anewCredentials), anonFlow)
                .compose(this.wrapBundleResult(this::onKeyCheckState));

        return Observable.zip(
                Observable.just(r),
                flow,
                AccountAuthPresenter::combineAccountResult
        );
    }

    private void onKeyCheckState(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    @NonNull
    private Observable<AccountResponse> requestCredentialLogin(PlatformLoginParams credentials) {
        return repository.fetchTask(credentials);
    }

    private static AccountHolder combineAccountResult(LoginSession l, AccountState u) {
        AccountHolder holder = new AccountHolder();
        holder.setSource(l);
        holder.setSettings(u);
        return holder;
    }

    private void handleAuthResult(AccountHolder r) {
        AccountState result = r.getSettings();
        if (r.isSourceActive()) {
            if (result.isValidResult()) {
                view.showSyncLoading(false);
            } else {
                view.showLoading(false);
            }
            view.onLoginSuccess(result, 2);
        } else {
            view.showUserInfoLoading(false);
            view.startBindThirdParty(r.getSourceAccount(), r.getSourceProfile());
        }
        view.onRequestFinished();
    }


    private void onRequestStart(LoginSession credentialResult) {
        if (credentialResult.isLoggedIn()) {
            view.showLoading(true);
        }
    }

    /**
     * The params object chooses the bind, verify or register callback for wrapped account
     * responses; null params always fall through to showError.
     */
    private Action1<Throwable> errorHandler(Object params) {
        return e -> {
            loading = false;
            view.showLoading(false);
            Object throwable = RxSimpleThrowable.unwrap(e);
            // A throwable that is not a wrapped result is shown by message only.
            if (throwable == null) {
                view.showMessage(e.getMessage());
                return;
            }
            if (throwable instanceof MessageResult) {
                MessageResult messageResult = (MessageResult) throwable;
                view.showMessage(messageResult.getMessage());
            } else if (throwable instanceof CodeResult) {
                CodeResult loginResp = (CodeResult) throwable;
                view.showError(loginResp.getCode(), loginResp.getMessage(), loginResp);
            } else if (throwable instanceof AccountResponse) {
                handleWrappedError(params, throwable);
            } else if (throwable instanceof AccountInfo) {
                AccountInfo ac = (AccountInfo) throwable;
                view.showError(ac.getCode(), ac.getMessage(), ac);
            } else if (throwable instanceof AuthResult) {
                view.showAuthorizeProgress(false, false);
                AuthResult ar = (AuthResult) throwable;
                view.showError(ar.getCode(), ar.getMessage(), ar);
            } else if (throwable instanceof AccessTokenResult) {
                view.showAccessTokenProgress(false, false);
                AccessTokenResult atr = (AccessTokenResult) throwable;
                view.showError(atr.getCode(), atr.getMessage(), atr);
            } else if (throwable instanceof KeyCheckResult) {
                view.showKeyCheckProgress(false, false);
                KeyCheckResult r = (KeyCheckResult) throwable;
                view.showError(r.getCode(), r.getMessage(), r);
            } else if (throwable instanceof UserInfoResult) {
                view.showUserInfoLoading(false);
                UserInfoResult r = (UserInfoResult) throwable;
                view.showError(r.getCode(), r.getMessage(), r);
            } else if (throwable instanceof KeyResult) {
                view.showKeyLoading(false);
                KeyResult keyResult = (KeyResult) throwable;
                view.showError(keyResult.getCode(), keyResult.getMessage(), keyResult);
            } else if (throwable instanceof UserSession) {
                UserSession session = (UserSession) throwable;
                // Only a session that is both invalid and restricted counts as a login
                // restriction; any other session error is shown as an error.
                if (session.isInvalid() && session.isRestricted()) {
                    view.onLoginRestricted();
                } else {
                    view.showError(session.getCode(), session.getMessage(), session);
                }
            } else if (throwable instanceof DetailedResponse) {
                view.showVerifyProgress(false, false);
                DetailedResponse r = (DetailedResponse) throwable;
                view.showVerifyError(r.getCode(), r.getMessage());
            }
            // This message is shown for every wrapped result as well, after the type-specific
            // handling above.
            view.showMessage(e.getMessage());
        };
    }

    //region error
    private void handleWrappedError(Object params, Object throwable) {
        AccountResponse resp = (AccountResponse) throwable;
        if (resp.isBindRequired()) {
            handleBindError(params, resp);
        } else if (resp.isVerifyRequired()) {
            handleLoginError(params, resp);
        } else if (resp.isRegisterRequired()) {
            handleRegisterError(params, resp);
        } else {
            view.showError(resp.getCode(), resp.getMessage(), resp);
        }

    }

    private void handleLoginError(Object params, AccountResponse resp) {
        if (params instanceof PasswordLoginParams) {
            PasswordLoginParams p = (PasswordLoginParams) params;
            view.onLoginVerifyRequired(resp, p);
        } else if (params instanceof PlatformLoginParams) {
            PlatformLoginParams p = (PlatformLoginParams) params;
            view.onLoginVerifyRequired(resp, p);
        } else {
            view.showError(resp.getCode(), resp.getMessage(), resp);
        }
    }

    private void handleRegisterError(Object params, AccountResponse resp) {
        if (params instanceof PasswordLoginParams) {
            PasswordLoginParams p = (PasswordLoginParams) params;
            view.onRegisterRequired(resp, p);
        } else if (params instanceof PlatformLoginParams) {
            PlatformLoginParams p = (PlatformLoginParams) params;
            view.onRegisterRequired(resp, p);
        } else {
            view.showError(resp.getCode(), resp.getMessage(), resp);
        }
    }

    private void handleBindError(Object params, AccountResponse resp) {
        if (params instanceof PasswordLoginParams) {
            PasswordLoginParams p = (PasswordLoginParams) params;
            view.onBindRequired(resp, p);
        } else if (params instanceof PlatformLoginParams) {
            PlatformLoginParams p = (PlatformLoginParams) params;
            view.onBindRequired(resp, p);
        } else if (params instanceof SmsLoginParams) {
            SmsLoginParams p = (SmsLoginParams) params;
            view.onBindRequired(resp, p);
        } else {
            view.showError(resp.getCode(), resp.getMessage(), resp);
        }
    }
    //endregion error


    @Override
    public void loginWithToken(@NonNull String token) {
        // The loading flag drops a token login while one is in progress; errorHandler,
        // onTokenLoginResult and resetLoadingState clear it.
        if (this.loading) {
            return;
        }
        this.loading = true;
        Subscription subscription = buildLoginFlow(token)
                .compose(ioTransformer())
                .subscribe(this::onTokenLoginResult, this.errorHandler(null));

        addSubscription(subscription);
    }

    private void onTokenLoginResult(LoginSession session) {
        loading = false;
        if (session.isLoggedIn()) {
            view.onKeyLoginReady(session.getKeyResult());
        } else {
            view.showUserInfoLoading(false);
            view.startBindThirdParty(session.getAccessToken(), session.getUserInfo());
        }
    }

    @Override
    public void loginWithSession(@NonNull ThirdPartyRegisterParams params) {
        Subscription subscription = repository.fetchTag(params)
                .compose(ioTransformer())
                .doOnSubscribe(this::showSessionLoading)
                .subscribe(this::onSessionResult, this::onSessionError);
        addSubscription(subscription);
    }

    private void onSessionResult(KeyResult keyResult) {
        view.showKeyLoading(false);
        view.onKeyResult(keyResult);
    }

    private void onSessionError(Throwable e) {
        view.showKeyLoading(false);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            return;
        }
        if (throwable instanceof KeyResult) {
            KeyResult keyResult = (KeyResult) throwable;
            view.showError(keyResult.getCode(), keyResult.getMessage(), keyResult);
        }
    }

    private void showSessionLoading() {
        view.showKeyLoading(true);
    }

    private Observable<AccountResponse> requestAnonymousSmsLogin(SmsLoginParams params) {
        return repository.fetchGroup(params);
    }

    @Override
    public void loginWithSms(@NonNull SmsLoginParams params) {
        Observable<AccountState> authFlow = buildAuthFlow(() ->
                requestAnonymousSmsLogin(params), buildAnonFlow(new LoginCredentials()));
        Subscription subscription = authFlow
                .compose(ioTransformer())
                .doOnSubscribe(this::showAnonymousStart)
                .subscribe(this::onAnonymousComplete, errorHandler(params));
        addSubscription(subscription);
    }

    private void showAnonymousStart() {
        Logger.d("doOnSubscribe 线程：" + Thread.currentThread());
        view.prepareLogin();
        view.showLoading(true);
    }

    private void onAnonymousComplete(AccountState state) {
        view.onLoginSuccess(state, 5);
        view.onRequestFinished();
        view.showLoading(false);
    }


    @Override
    public void verifyAccount(String trackKey, String token, String code) {
        Observable<DetailedResponse> flow = repository.updateItems(trackKey, token, code)
                .observeOn(mainScheduler())
                .doOnNext(this::onVerifyNext)
                .observeOn(ioScheduler());
        Subscription subscription = flow
                .compose(ioTransformer())
                .doOnSubscribe(this::showVerifyLoading)
                .subscribe(this::onVerifyCompleted, this::onVerifyError);
        addSubscription(subscription);
    }

    private void onVerifyNext(DetailedResponse response) {
        view.showVerifyProgress(false, true);
    }


    private void onVerifyCompleted(DetailedResponse bean) {
        view.showLoading(false);
        view.onVerifySuccess();
    }


    private void onVerifyError(Throwable e) {
        e.printStackTrace();
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            view.onRequestFinished();
            return;
        }
        if (throwable instanceof DetailedResponse) {
            view.showVerifyProgress(false, false);
            DetailedResponse r = (DetailedResponse) throwable;
            view.showVerifyError(r.getCode(), r.getMessage());
        }
        view.showMessage(e.getMessage());
    }

    private void showVerifyLoading() {
        view.showVerifyProgress(true, true);
    }

    @Override
    public void loginWithSessionKey(@NonNull ThirdPartyRegisterParams registerParams, @NonNull PlatformLoginParams credentials) {
        Subscription subscription = repository.fetchTag(registerParams)
                .observeOn(mainScheduler())
                .doOnNext(this::onSessionKeyLoaded)
                .observeOn(ioScheduler())
                .flatMap(key -> buildKeyFlow(credentials, key))
                .compose(ioTransformer())
                .doOnSubscribe(this::showSessionDone)
                .subscribe(this::onSwitchBundle, errorHandler(null));
        addSubscription(subscription);
    }

    private void onSwitchBundle(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }
        view.onAuthSuccess(state);
        view.onRequestFinished();
    }

    private void onSessionKeyLoaded(KeyResult resp) {
        view.showKeyLoading(false);
        view.showLoading(true);
    }

    private Observable<AccountState> buildKeyFlow(@NonNull PlatformLoginParams credentials, KeyResult resp) {
        PlatformLoginParams anewCredentials = new PlatformLoginParams(credentials);
        anewCredentials.setKey(resp.getKey());
        Action1<AccountManager2> anonFlow = buildOpenIdFlow(anewCredentials.getAccessToken());
        Observable<AccountState> authFlow = buildAuthFlow(() ->
                requestSessionLogin(anewCredentials), anonFlow)
                .compose(this.wrapBundleResult(this::onKeyFlowState));
        return authFlow;
    }

    private void onKeyFlowState(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }

    }

    @NonNull
    private Observable<AccountResponse> requestSessionLogin(PlatformLoginParams credentials) {
        return repository.fetchTask(credentials);
    }

    private void showSessionDone() {
        view.prepareLogin();
        view.showKeyLoading(true);
    }

    @Override
    public void loadAccountInfo(int splashDelay, int matchFlowMillis) {
        Observable<AccountSession> obs = accountManager.getAccountInfo()
                .observeOn(mainScheduler())
                .doOnNext(view::onLatestUserInfo)
                .observeOn(ioScheduler())
                .flatMap(AccountAuthPresenter::userInfoFlow)
                .flatMap(this::fetchMetadata)
                .flatMap(AccountAuthPresenter::wrapMetadata)
                .map(accountTransformer())
                .flatMap(account -> buildSyncFlow(matchFlowMillis, account));

        // The zip holds the splash result until at least splashDelay seconds have passed, and
        // passes on only the session value; the timer value is dropped.
        Observable<AccountSession> fetchFlow = Observable.zip(
                Observable.timer(splashDelay, TimeUnit.SECONDS),
                obs.defaultIfEmpty(AccountSession.INSTANCE).flatMap(this::resolveSplashFlow),
                AccountAuthPresenter::keepLongResult);

        Subscription subscription = fetchFlow
                .compose(ioTransformer())
                .doOnSubscribe(view::prepareLogin)
                .subscribe(this::onSplashBundle, this::onSplashError, AccountAuthPresenter::onSplashComplete);
        addSubscription(subscription);
    }

    /**
     * Only a non-null valid stored user starts the splash restore; anything else ends it empty.
     */
    private static Observable<LatestUserInfo> userInfoFlow(LatestUserInfo latestUserInfo) {
        if (latestUserInfo == null) {
            return Observable.empty();
        }
        if (latestUserInfo.isReady()) {
            return Observable.just(latestUserInfo);
        }
        return Observable.empty();
    }

    private Observable<AccountMetadata> fetchMetadata(LatestUserInfo userInfo) {
        return this.accountManager.loadAccount(userInfo.account);
    }


    /**
     * A null metadata result ends the chain empty, which then becomes the INSTANCE marker.
     */
    private static Observable<AccountMetadata> wrapMetadata(AccountMetadata object) {
        if (object == null) {
            return Observable.empty();
        }
        return Observable.just(object);
    }

    private Observable<AccountSession> buildSyncFlow(int matchFlowMillis, AccountManager2 account) {
        return repository.fetchInfo(account.getCookies())

                //同步后台
                .flatMap(response -> fetchAccountFlow(account, response))
                .doOnNext(this::applyAccountInfo)
                .map(info -> mergeMetadata(account, info))
                .timeout(matchFlowMillis, TimeUnit.SECONDS, ioScheduler())
                .map(AccountAuthPresenter::toAuthResult)
                //处理同步异常的情况，无网络，后台异常
                .onErrorResumeNext(e -> recoverFromSplashError(account, e))
                .flatMap(this::fetchSplashAccount);

    }

    private Observable<AccountInfo> fetchAccountFlow(AccountManager2 account, ExpiringResponse response) {
        return accountManager.fetchAccount(account.getCookies(), account.getAccount().getUserId());
    }

    private AccountMetadata mergeMetadata(AccountManager2 account, AccountInfo ac) {
        AccountMetadata merged = accountManager.createMetadataWithExtra(account.getAccount(), account.getAccountProvider(), ac);
        return merged;
    }

    private static AccountSession toAuthResult(AccountMetadata bundle) {
        AccountSession result = new AccountSession();
        result.setMetadata(bundle);
        return result;
    }

    private Observable<AccountSession> recoverFromSplashError(AccountManager2 account, Throwable e) {
        Object error = RxSimpleThrowable.unwrap(e);
        System.out.println("authorizeForSplashLogin onErrorResumeNext-> " + error + " " + e);

        if (error != null && error instanceof ExpiringResponse) {
            ExpiringResponse serviceState = (ExpiringResponse) error;
            System.out.println("authorizeForSplashLogin onErrorResumeNext " + serviceState.getMessage() + " " + serviceState.isExpired());
            if (serviceState.isExpired()) {
                AccountSession result = new AccountSession();
                result.setServiceState(serviceState);
                return Observable.just(result);
            }
        }
        // fall back to the locally stored account
        return accountManager.loadAccount(account.getAccount().getUserId()).compose(buildMetadataFlow(false));
    }


    private Observable<AccountSession> fetchSplashAccount(AccountSession result) {
        // An expired-service session is returned untouched; only a session with fresh metadata
        // goes through the metadata flow with direct mode on.
        if (result.hasData()) {
            return Observable.just(result);
        }
        return Observable.just(result).map(AccountAuthPresenter::transformMetadata).compose(buildMetadataFlow(true));
    }

    private static AccountMetadata transformMetadata(AccountSession result) {
        AccountMetadata metadata = result.getMetadata();
        System.out.println("authorizeForSplashLogin 转换：" + metadata);

        return metadata;
    }

    private Observable<AccountSession> resolveSplashFlow(AccountSession r) {
        AccountState state = r.getAccountResult();
        // Only a real session carrying an account state runs the sync; the INSTANCE marker and
        // expired-service sessions pass straight through.
        if (r != AccountSession.INSTANCE && state != null) {
            return Observable.just(r)
                    .map(AccountSession::getAccountResult)
                    .compose(wrapBundleResult(this::onSplashState))
                    .map(s -> keepResult(r, s));
        }
        return Observable.just(r);
    }

    private void onSplashState(AccountState bundle) {
        if (bundle.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void onSplashBundle(AccountSession session) {

        System.out.println("authorizeForSplashLogin->onNext");

        if (session == AccountSession.INSTANCE) {
            view.onSplashResult(null);
            view.onRequestFinished();
            return;
        }

        ExpiringResponse expiringResponse = session.getServiceState();
        AccountState state = session.getAccountResult();

        if (state != null && state.isValidResult()) {
            view.showSyncLoading(false);
        }

        // Expiry takes priority over any account state: the stored account is cleared and the
        // splash result is not delivered.
        if (expiringResponse != null) {
            accountManager.clearAccount();
            view.onServiceExpired(expiringResponse);
        } else {
            view.onSplashResult(state);
        }
        view.onRequestFinished();
    }


    private void onSplashError(Throwable e) {
        e.printStackTrace();
        System.out.println("authorizeForSplashLogin->onError" + e);
        view.onSplashResult(null);
        view.onRequestFinished();
    }

    private static void onSplashComplete() {
        System.out.println("authorizeForSplashLogin->onComplete");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loginWithBundle(boolean isDirectMode, ValidateCodeParams params) {
        Action1<AccountManager2> anonFlow = buildAnonFlow(new LoginCredentials(params));

        Observable<AccountState> flow = buildAuthFlow(() -> requestBundleLogin(params)
                , anonFlow).compose(this.wrapBundleResult(this::onBundleResult));

        // In direct mode the account is checked first; a restricted account fails with the wrapped
        // session and the login flow is never subscribed.
        Observable<AccountState> networkFlow = isDirectMode
                ? repository.fetchCredit(params.getAccount(), params.getAreaCode())
                .flatMap(bundle -> fetchBundleFlow(flow, bundle))
                : flow;

        Subscription subscription = networkFlow.compose(ioTransformer())
                .doOnSubscribe(this::showBundleLoading)
                .subscribe(this::onBundleCompleted, this.errorHandler(null));

        addSubscription(subscription);
    }


    @NonNull
    private Observable<AccountResponse> requestBundleLogin(ValidateCodeParams params) {
        return repository.fetchTopic(params);
    }

    private void onBundleResult(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void showBundleLoading() {
        view.prepareLogin();
        view.showLoadingMessage(true, R.string.chn);
    }

    private void onBundleCompleted(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }

        view.onAuthSuccess(state);
        view.onRequestFinished();
    }

    @SuppressWarnings("unchecked")
    private static Observable<AccountState> fetchBundleFlow(Observable<AccountState> bundle, UserSession bean) {
        if (bean.isRestricted()) {
            return Observable.error(RxSimpleThrowable.wrap(bean));
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void loginWithTokenBundle(boolean isDirectMode, PasswordResetParams params) {
        Action1<AccountManager2> anonFlow = buildAnonFlow(new LoginCredentials(params));

        Observable<AccountState> flow = buildAuthFlow(() -> applyProviderHandle(params), anonFlow)
                .compose(this.wrapBundleResult(this::onTokenBundleResult));

        // Same check as in loginWithBundle: a restricted account becomes an error before the reset
        // login starts.
        Observable<AccountState> networkFlow = isDirectMode
                ? repository.fetchCredit(params.getAccount(), params.getAreaCode())
                .flatMap(bundle -> applyBundleFlow(flow, bundle))
                : flow;

        Subscription subscription = networkFlow.compose(ioTransformer())
                .doOnSubscribe(this::showTokenLoading)
                .subscribe(this::onTokenBundleCompleted, this.errorHandler(null));

        addSubscription(subscription);
    }

    @NonNull
    private Observable<AccountResponse> applyProviderHandle(PasswordResetParams params) {
        return repository.fetchBinding(params);
    }

    private void onTokenBundleResult(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void showTokenLoading() {
        view.prepareLogin();
        view.showLoading(true);
    }

    private void onTokenBundleCompleted(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }
        view.onAuthSuccess(state);
        view.onRequestFinished();
    }

    @SuppressWarnings("unchecked")
    private static Observable<AccountState> applyBundleFlow(Observable<AccountState> bundle, UserSession bean) {
        if (bean.isRestricted()) {
            return Observable.error(RxSimpleThrowable.wrap(bean));
        }
        return bundle;
    }

    @Override
    public void loginWithInfo(LoginInfo ld) {
        Observable<DetailedResponse> flow = repository.fetchContact(ld)
                .observeOn(mainScheduler())
                .doOnNext(this::onLoginInfoNext)
                .observeOn(ioScheduler());
        Subscription subscription =
                flow.compose(ioTransformer())
                        .doOnSubscribe(this::showSplashDone)
                        .subscribe(resp -> finishLoginInfo(ld, resp), this.errorHandler(null));
        addSubscription(subscription);
    }

    private void onLoginInfoNext(DetailedResponse response) {
        view.showVerifyProgress(false, true);
    }

    private void finishLoginInfo(LoginInfo ld, DetailedResponse bean) {
        view.showLoading(false);
        view.onNameChecked();

        // The last login name is stored only when the current user has settings; the name event is
        // posted either way, with an empty name when the info is null.
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings() != null) {
            YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings()
                    .setLastLoginName(ld != null ? ld.getAccount() : "");
        }
        NameEvent.post(ld != null ? ld.getAccount() : "");
    }

    private void showSplashDone() {
        view.showVerifyProgress(true, true);
    }

    @Override
    public void loginWithNormalLogin(LoginInfo ld) {
        Observable<PlainResponse> flow = repository.updateContact(ld)
                .flatMap(AccountAuthPresenter::buildPlainFlow)
                .observeOn(mainScheduler())
                .doOnNext(this::onPlainResult)
                .observeOn(ioScheduler());
        // obs stays null unless the login info is a password login; the chain below relies on
        // that.
        Observable<AccountState> obs = null;
        if (ld.isPasswordLogin()) { //密码
            obs = flow.flatMap(resp -> buildLoginInfoFlow(ld, resp));
        }
        Subscription subscription =
                obs.compose(this.wrapBundleResult(this::onLoginInfoSync))
                        .compose(ioTransformer())
                        .doOnSubscribe(this::showSplashDone2)
                        .subscribe(this::onLoginInfoState, errorHandler(null));
        addSubscription(subscription);
    }

    private static Observable<PlainResponse> buildPlainFlow(DetailedResponse response) {
        return Observable.just(DetailedResponse.toPlain(response));
    }

    private void onPlainResult(PlainResponse response) {
        view.showNameLoginProgress(false, true);
        view.showLoading(true);
    }

    private Observable<AccountState> buildLoginInfoFlow(LoginInfo ld, PlainResponse req) {
        Action1<AccountManager2> anonFlow = buildAnonFlow(new LoginCredentials(ld.getLoginParams()));

        Observable<AccountState> flow = buildAuthFlow(() ->
                requestLoginInfo(ld), anonFlow);
        return flow;

    }

    @NonNull
    private Observable<AccountResponse> requestLoginInfo(LoginInfo ld) {
        return repository.fetchMessage(ld.getLoginParams());
    }

    private void onLoginInfoSync(AccountState bundle) {
        if (bundle.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }


    private void onLoginInfoState(AccountState state) {
        view.showLoading(false);
        view.onAuthSuccess(state);
    }

    private void showSplashDone2() {
        view.showNameLoginProgress(true, true);
    }

    @Override
    public void loginWithRequest(LoginRequest params) {
        // Stored auth info takes precedence; plain account, password and area code are saved only
        // when no auth info is given.
        Action1<AccountManager2> persistence = a -> {
            accountManager.saveAccountEntity(1, a);
            if (params.getAuthInfo() != null) {
                accountManager.login(a.getUserId(), params.getAuthInfo());
            } else {
                accountManager.saveSetting(new LoginCredentials(params.getAccount(), params.getPassword(), params.getAreaCode()));
            }
            handleAccountSwitch(a);
        };

        Observable<AccountState> saveFlow = buildAuthFlow(() ->
                requestSaveInfo(params), persistence).compose(wrapBundleResult(this::onSaveBundle));

        Subscription subscription = saveFlow
                .compose(ioTransformer())
                .doOnSubscribe(this::showSaveLoading)
                .subscribe(this::onSaveCompleted, this.errorHandler(null));
        addSubscription(subscription);

    }

    private Observable<AccountResponse> requestSaveInfo(LoginRequest req) {
        return repository.fetchNote(req);
    }

    private void onSaveBundle(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void showSaveLoading() {
        view.prepareLogin();
        view.showLoading(true);
    }

    private void onSaveCompleted(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }
        view.onAuthSuccess(state);
        view.onRequestFinished();
    }

    @Override
    public void loadAccountList() {
        Subscription subscription = repository.fetchRanking()
                .compose(ioTransformer())
                .doOnSubscribe(this::showAccountListLoading)
                .subscribe(this::onAccountListLoaded, this::onAccountListError);
        addSubscription(subscription);
    }

    private void onAccountListLoaded(SimpleResponse list) {
        // The stored account is cleared once the request has gone out with its session, so a
        // failed load leaves it empty as well.
        accountManager.clearAccount();
        view.showListLoading(false);
        view.showAccountList(list);
    }


    private void onAccountListError(Throwable e) {
        accountManager.clearAccount();
        view.showListLoading(false);
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            return;
        }
        if (throwable instanceof SimpleResponse) {
            SimpleResponse simpleResponse = (SimpleResponse) throwable;
            view.showError(simpleResponse.getCode(), simpleResponse.getMessage(), simpleResponse);
        }
    }

    private void showAccountListLoading() {
        view.showListLoading(true);
    }

    public void loadAccountByName(String name) {
        Subscription subscription = repository.fetchAccount(name)
                .compose(ioTransformer())
                .doOnSubscribe(this::showNamedLoading)
                .subscribe(this::onNamedAccountLoaded, this::onNamedAccountError);
        addSubscription(subscription);
    }

    private void onNamedAccountLoaded(TitledItem result) {
        view.showListLoading(false);
        view.showNamedAccount(result);
    }

    private void onNamedAccountError(Throwable e) {
        view.showListLoading(false);

        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            return;
        }
        if (throwable instanceof TitledItem) {
            TitledItem simpleResponse = (TitledItem) throwable;
            view.showError(simpleResponse.getErrorCode(), simpleResponse.getErrorMessage(), simpleResponse);
        }
    }

    private void showNamedLoading() {
        view.showListLoading(true);
    }

    @Override
    public void resetLoadingState() {
        this.loading = false;
    }

    public void loadMeRecord(int page, int pageSize) {
        Subscription subscription = repository.fetchPage(page, pageSize)
                .compose(ioTransformer())
                .doOnSubscribe(this::showRecordLoading)
                .subscribe(this::onRecordLoaded, this::onRecordError);
        addSubscription(subscription);
    }

    private void onRecordLoaded(LoginLogList data) {
        view.showListLoading(false);
        view.showLoginLog(data);
    }

    private void onRecordError(Throwable e) {
        view.showListLoading(false);

        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            return;
        }
        // An error that wraps a log list still shows that list; other errors only stop the list
        // spinner.
        if (throwable instanceof LoginLogList) {
            LoginLogList data = (LoginLogList) throwable;
            view.showLoginLog(data);
        }
    }

    private void showRecordLoading() {
        view.showListLoading(true);
    }

    public void loadMeInfo() {
        Subscription subscription = repository.fetchProfileEntity()
                .compose(ioTransformer())
                .doOnSubscribe(this::showMeInfoLoading)
                .subscribe(this::onDeviceListLoaded, this::onMeInfoError);
        addSubscription(subscription);
    }

    private void onDeviceListLoaded(LoginDeviceList data) {
        view.showListLoading(false);
        view.showDeviceList(data);
    }

    private void onMeInfoError(Throwable e) {
        view.showListLoading(false);

        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            return;
        }
        // An error that wraps a device list still shows that list.
        if (throwable instanceof LoginDeviceList) {
            LoginDeviceList data = (LoginDeviceList) throwable;
            view.showDeviceList(data);
        }
    }

    private void showMeInfoLoading() {
        view.showListLoading(true);
    }

    @Override
    public void loginByPassword(String accountName, String password, String deviceId) {
        Action1<AccountManager2> anonFlow = buildTokenRequestFlow(new TokenRequestParams(accountName, password));

        Observable<AccountState> flow = buildAuthFlow(() -> buildPasswordFlow(accountName, password), anonFlow)
                .compose(this.wrapBundleResult(this::onPasswordResult));

        Subscription subscription = flow
                .compose(ioTransformer())
                .doOnSubscribe(this::showPasswordLoading)
                .subscribe(this::onPasswordCompleted, this.errorHandler(null));
        addSubscription(subscription);
    }

    @NonNull
    private Observable<AccountResponse> buildPasswordFlow(String accountName, String password) {
        return repository.fetchChannel(new TokenRequestParams(accountName, password));
    }

    private void onPasswordResult(AccountState state) {
        if (state.isValidResult()) {
            view.showLoading(false);
            view.showSyncLoading(true);
        }
    }

    private void showPasswordLoading() {
        view.prepareLogin();
        view.showLoading(true);
    }

    private void onPasswordCompleted(AccountState state) {
        if (state.isValidResult()) {
            view.showSyncLoading(false);
        } else {
            view.showLoading(false);
        }
        view.onLoginSuccess(state, 3);
        view.onRequestFinished();
    }

    public void loadCurrentAccount() {
        Subscription subscription = accountManager.loadProfile().subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onCurrentAccountLoaded, this::onCurrentAccountError);
        addSubscription(subscription);
    }

    private void onCurrentAccountLoaded(UnusualResponse unusual) {
        view.showUnusualInfo(unusual);
    }

    private void onCurrentAccountError(Throwable e) {
        Object throwable = RxSimpleThrowable.unwrap(e);
        if (throwable == null) {
            return;
        }
        // An unusual-info response delivered as an error is shown like a normal result.
        if (throwable instanceof UnusualResponse) {
            UnusualResponse unusual = (UnusualResponse) throwable;
            view.showUnusualInfo(unusual);
        }
    }

    /**
     * The code result is ignored; it only orders the login request after the code request.
     */
    private static Observable<AccountResponse> callFlowSupplier(Func0<Observable<AccountResponse>> flow, CodeResult result) {
        return flow.call();
    }

    /**
     * Runs the login request, stores the resulting account and turns it into an {@link AccountState};
     * the whole chain is retried up to 3 times.
     */
    @SuppressWarnings("unchecked")
    private Observable<AccountState> buildAuthFlow(
            Func0<Observable<AccountResponse>> flow,
            Action1<AccountManager2> anonFlow) {

        // Every login flow first requests a code from the repository; the supplied request factory
        // is only invoked once that code arrives, so the login call always follows a fresh code
        // request and is rebuilt on each retry.
        Observable<AccountResponse> responses = repository.fetchRecords()
                .flatMap(r -> callFlowSupplier(flow, r));

        return responses.flatMap(this::combineWithAccount)
                .doOnNext(this::onPairResult)
                .map(this::fetchMetadataFor)
                .doOnNext(userBundleTransformer())
                .map(accountTransformer())
                .doOnNext(anonFlow)
                .map(this::requestSwitch)
                .retryWhen(new DelayedRetry(3, this::onKeyRetry));

    }

    private Observable<Pair> combineWithAccount(AccountResponse response) {
        // Bind and verify responses are turned into errors here so they skip storage and reach
        // errorHandler, which routes them to handleWrappedError by the params type.
        if (response.isBindRequired() || response.isVerifyRequired()) {
            return Observable.error(RxSimpleThrowable.wrap(response));
        }
        Observable<AccountInfo> accountInfo = accountManager.fetchAccount(response.getCookie(), response.getUserId());
        // The pair is ordered response first, account info second; fetchMetadataFor and
        // onPairResult cast by that order.
        return Observable.zip(accountInfo, Observable.just(response), AccountAuthPresenter::makePair);
    }

    private static Pair makePair(AccountInfo accountInfo, AccountResponse response) {
        return new Pair<>(response, accountInfo);
    }

    private AccountMetadata fetchMetadataFor(Pair pair) {
        return accountManager.createMetadata(((AccountResponse) pair.first).getProfile(), ((AccountInfo) pair.second).getExtras());
    }

    private void onPairResult(Pair pair) {
        applyAccountInfo(((AccountInfo) pair.second));
    }

    /**
     * Interactive logins always build the state with the first-login flag on.
     */
    private AccountState requestSwitch(AccountManager2 account) {
        return buildAccountState(account, true);
    }

    private void onKeyRetry(Integer integer) {
        repository.clearCache();
        AccountFileLogHelper fileLogHelper = AccountFileLogHelper.create(YYWCloudOfficeApplication.getInstance().getApplicationContext());
        fileLogHelper.log("私钥失效，进行第 " + integer + " 次重试...").newLine().flush();
    }

    private Observable<AccessTokenResult> requestRetry(AuthResult result) {
        return repository.fetchAccessToken(result.getCode2());
    }

    private Observable<LoginSession> buildLoginFlow(String platformName) {
        // Each network step runs on io and each progress callback on main, lighting up the
        // authorize, access token and key-check steps in turn.
        Observable<LoginSession> flow = repository.fetchBanner()
                .doOnSubscribe(this::showTokenRefresh)
                .subscribeOn(mainScheduler())
                .doOnNext(this::onRetryStart)
                .observeOn(ioScheduler())
                .flatMap(this::requestRetry)
                .observeOn(mainScheduler())
                .doOnNext(this::onAccessTokenLoaded)
                .observeOn(ioScheduler())
                .flatMap(this::requestOpenIdFlow)
                .observeOn(mainScheduler())
                .doOnNext(this::onTokenPair)
                .observeOn(ioScheduler())
                .flatMap(this::buildTokenFlow);
        return flow;
    }

    private Observable<Pair> requestOpenIdFlow(AccessTokenResult result) {
        OAuthToken token = result.getTokenInfo();
        return Observable.zip(
                Observable.just(token),
                repository.fetchSettings(token),
                Pair::new
        );
    }

    private Observable<LoginSession> buildTokenFlow(Pair pair) {
        OAuthToken token = (OAuthToken) pair.first;
        KeyCheckResult result = (KeyCheckResult) pair.second;
        // With a key the user info fetch is skipped; without one the OAuth user info is loaded for
        // third-party binding.
        if (result.hasKey()) {
            LoginSession session = new LoginSession();
            session.setAccessToken(token);
            session.setKeyResult(result);
            return Observable.just(session);
        }
        Observable<UserInfoResult> obs = repository.fetchOptions(token.accessToken, token.openId);
        return Observable.zip(
                Observable.just(token),
                obs,
                AccountAuthPresenter::createAdFromResult
        );
    }

    private static LoginSession createAdFromResult(OAuthToken token, UserInfoResult result) {
        LoginSession session = new LoginSession();
        session.setAccessToken(token);
        session.setUserInfo(result.getUserInfo());
        return session;
    }

    private void showTokenRefresh() {
        view.showAuthorizeProgress(true, true);
    }

    private void onRetryStart(AuthResult result) {
        view.showAuthorizeProgress(false, true);
        view.showAccessTokenProgress(true, true);
    }

    private void onAccessTokenLoaded(AccessTokenResult result) {
        view.showAccessTokenProgress(false, true);
        view.showKeyCheckProgress(true, true);
    }

    /**
     * With a key the key-check step ends as not done; without one it ends as done and the user
     * info spinner starts.
     */
    private void onTokenPair(Pair pair) {
        KeyCheckResult result = (KeyCheckResult) pair.second;
        if (result.hasKey()) {
            view.showKeyCheckProgress(false, false);
        } else {
            view.showKeyCheckProgress(false, true);
            view.showUserInfoLoading(true);
        }
    }

    private Action1<AccountManager2> buildAnonFlow(LoginCredentials credentials) {
        return (a) -> {
            // Login type 1 is used for credential logins; open-id logins below save type 2
            // together with the OAuth token.
            accountManager.saveAccountEntity(1, a);
            accountManager.saveSetting(credentials);
            handleAccountSwitch(a);
        };
    }

    private Action1<AccountManager2> buildOpenIdFlow(OAuthToken token) {
        return accountEntity -> {
            accountManager.saveAccountEntity(2, accountEntity);
            accountManager.login(accountEntity.getUserId(), token);
            handleAccountSwitch(accountEntity);
        };
    }

    private Action1<AccountManager2> buildTokenRequestFlow(TokenRequestParams requestParams) {
        return accountEntity -> {
            accountManager.saveAccountEntity(1, accountEntity);
            accountManager.verify(accountEntity.getUserId(), requestParams);
            handleAccountSwitch(accountEntity);
        };
    }

    private Action1<AccountManager2> buildUnlockSubscriber() {
        return (a) -> {
            handleAccountSwitch(a);
        };
    }

    private Action1<AccountMetadata> userBundleTransformer() {
        return this.accountManager::saveMetadata;
    }

    private Func1<AccountMetadata, AccountManager2> accountTransformer() {
        return this.accountManager::toEntity;
    }

    @NonNull
    private Observable.Transformer<AccountMetadata, AccountSession> buildMetadataFlow(boolean isDirectMode) {
        return source -> applyMetadataFlow(isDirectMode, source);
    }

    private Observable<AccountSession> applyMetadataFlow(boolean isDirectMode, Observable<AccountMetadata> source) {
        return source.doOnNext(AccountAuthPresenter::logTransformerThread)
                .doOnNext(userBundleTransformer())
                .map(accountTransformer())
                .flatMap(this::identityBundle)
                .doOnNext(this::saveFirstAccount)
                .map(AccountAuthPresenter::firstOfPair)
                .doOnNext(buildUnlockSubscriber())
                .map(account -> createAccountBundle(isDirectMode, account))
                .map(AccountAuthPresenter::wrapBundleAsResult);
    }

    private static void logTransformerThread(AccountMetadata metadata) {
        System.out.println("authorizeForSplashLogin transformer " + Thread.currentThread());
    }

    private Observable<Pair> identityBundle(AccountManager2 account) {
        return Observable.zip(
                Observable.just(account),
                accountManager.getAccountInfo(),
                Pair::new
        );
    }

    /**
     * The login type from the latest stored user info is saved for the entity; when that info is
     * null nothing is saved and the chain still continues.
     */
    private void saveFirstAccount(Pair pair) {
        LatestUserInfo info = (LatestUserInfo) pair.second;
        if (info != null) {
            accountManager.saveAccountEntity(info.loginBy, (AccountManager2) pair.first);
        }
    }

    private static AccountManager2 firstOfPair(Pair pair) {
        return (AccountManager2) pair.first;
    }

    private AccountState createAccountBundle(boolean isDirectMode, AccountManager2 a) {
        return buildAccountState(a, isDirectMode);
    }

    private static AccountSession wrapBundleAsResult(AccountState state) {
        AccountSession result = new AccountSession();
        result.setAccountResult(state);
        return result;
    }

    @NonNull
    private Observable.Transformer<AccountState, AccountState> wrapBundleResult(Action1<AccountState> doOnStart) {
        // doOnStart runs on the main thread before the sync starts, which is why each callback
        // passed here switches the view from the login spinner to the sync spinner; the sync
        // itself then runs back on the io scheduler.
        return (p1) -> p1.observeOn(mainScheduler()).doOnNext(doOnStart)
                .observeOn(ioScheduler()).flatMap((p2) -> {
                    return buildBundleTransformer(p2);
                });
    }

    private static Observable<AccountState> buildBundleTransformer(AccountState state) {
        // The sync runs synchronously inside subscribe, on whatever thread subscribes, which is
        // the io scheduler after wrapBundleResult's flatMap.
        return Observable.create((Observable.OnSubscribe<AccountState>) s -> {
            if (s.isUnsubscribed()) {
                return;
            }

            // a valid state runs its syncs for as long as the subscriber stays subscribed
            if (state.isValidResult()) {
                // The sync is given a check that turns false once the subscriber unsubscribes, so
                // disposing the presenter subscription can cut a long sync short.
                Func0<Boolean> provider = () -> isSubscriptionActive(s);
                state.getResult().doSync(provider);
            }

            // Checked again after the sync because it may take long; a subscriber that left
            // meanwhile receives neither onNext nor onCompleted.
            if (s.isUnsubscribed()) {
                return;
            }

            s.onNext(state);
            s.onCompleted();
        }).map(AccountAuthPresenter::identityState);
    }

    private static Boolean isSubscriptionActive(Subscriber<?> subscriber) {
        return !subscriber.isUnsubscribed();
    }

    private void applyAccountInfo(AccountInfo accountInfo) {
        AccountBundle bundle = accountInfo.getExtras();
        accountManager.applyMemberConfig(bundle);
    }

    private void handleAccountSwitch(AccountManager2 account) {
        System.out.println("doOnAuthComplete " + Thread.currentThread());
        // Runs on every successful login and on splash restore: resets the process state, then
        // notifies the navigator before setting the current user and syncing web cookies.
        YYWCloudOfficeApplication.getInstance().setProcessState(0);
        AccountNavigator.ensureDefaultCompany(account);
        YYWCloudOfficeApplication.getInstance().setCurrentUser(account);
        WebUtils.syncCookies("cloudoffice.example");
    }

    private AccountState buildAccountState(AccountManager2 account, boolean isFirstLogin) {
        System.out.println("transformAccount2AccountBundle " + Thread.currentThread());
        AccountState state = new AccountState(account);
        boolean isFullSync = accountManager.isOnSplash();
        AccountHistory syncHistory = accountManager.toHistory(account);
        // With no sync history the threshold is Integer.MAX_VALUE, which passes no history-based
        // limit to prepare.
        int diffMessageThreshold = syncHistory != null ? syncHistory.getLoginCount() : Integer.MAX_VALUE;
        CompositeSync result = new CompositeSync();
        result.addTask(new AccountInfoSync(isFirstLogin));
        result.addTask(new ContactListSync());
        result.addTask(new GroupMemberSync());
        result.apply(isFullSync, diffMessageThreshold);
        state.setResult(result);
        return state;
    }

    /**
     * Keeps the original session; the synced state is the same object it already holds.
     */
    private static AccountSession keepResult(AccountSession m, AccountState state) {
        return m;
    }

    /**
     * Drops the timer value so the splash delay only holds the session back.
     */
    private static AccountSession keepLongResult(Long aLong, AccountSession m) {
        return m;
    }

    private static AccountState identityState(AccountState state) {
        return state;
    }
}
