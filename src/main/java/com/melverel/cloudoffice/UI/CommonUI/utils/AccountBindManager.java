package com.melverel.cloudoffice.UI.CommonUI.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cache.DataRepository;
import com.melverel.cache.FallbackCloudService;
import com.melverel.cache.StubDataApi;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CountryCode;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.SecurityInfo;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.account.SecurityRequest;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ReloadEvent;
import com.melverel.cloudoffice.View.MessageDialog;
import com.melverel.cloudoffice.UI.app.adapter.DialogOptionAdapter;
import com.melverel.cloudoffice.UI.user.account.activity.ThirdOpenBindForBindActivity;
import com.melverel.cloudoffice.UI.user.account.contract.AccountAuthPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.AccountPresenter;
import com.melverel.cloudoffice.UI.user.account.contract.ProfileContract;
import com.melverel.cloudoffice.UI.user.account.contract.SecurityContract;
import com.melverel.cloudoffice.UI.user.account.e.SyncEvent;
import com.melverel.cloudoffice.UI.user.account.e.UserInfoEvent;
import com.melverel.cloudoffice.UI.user.account.repository.DefaultAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.DelegatingAccountRepository;
import com.melverel.cloudoffice.UI.user.account.repository.StubAccountRepository;
import com.melverel.cloudoffice.UI.user2.activity.SettingPassWordValidateActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Drives the account bind and exit flow through dialogs, reaching the security and profile
 * presenters only through the views they attach to.
 */
public class AccountBindManager {

    private SecurityInfo user;
    private Activity activity;
    private SecurityContract.SecurityView thirdPartyInfo;
    private ProfileContract.ProfileView passwordInfo;

    public static AccountBindManager instance;

    /**
     * Only the first caller's activity is kept. Later calls return that same instance, whatever
     * activity they pass, until release() clears it.
     */
    public static AccountBindManager getInstance(Activity activity) {
        MethodBeat.i(74054);
        if (instance == null) {
            synchronized (AccountBindManager.class) {
                if (instance == null) {
                    instance = new AccountBindManager(activity);
                }
            }
        }
        AccountBindManager accountBindManager = instance;
        MethodBeat.o(74054);
        return accountBindManager;
    }

    /**
     * Keeps loadUserInfo from starting a second lookup while one is running. It is cleared in
     * handleUser and when the lookup fails.
     */
    private AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * accountView and bindView are field initializers, so they already exist when the presenters
     * below receive them.
     */
    public AccountBindManager(Activity context) {
    MethodBeat.i(74055);
        this.activity = context;
        FallbackCloudService cloudService = new FallbackCloudService(new DataRepository(activity), new StubDataApi(activity));
        StubAccountRepository stubAccount = new StubAccountRepository(activity);
        DefaultAccountRepository actualAccount = new DefaultAccountRepository(activity);
        DelegatingAccountRepository accountRepository = new DelegatingAccountRepository(stubAccount, actualAccount);
        // thirdPartyInfo and passwordInfo are assigned only through the views' setPresenter
        // callbacks, never directly here.
        new AccountPresenter(bindView, cloudService);
        new AccountAuthPresenter(accountView, cloudService, accountRepository);
        // Registered here and unregistered only in release(), so every instance must be released
        // to stop receiving events.
        EventBusUtil.register(this);
        // Dereferences passwordInfo, so it relies on bindView.attachView having run during the
        // presenter construction above.
        refreshData();
    MethodBeat.o(74055);
}

    public void loadUserInfo( ) {
    MethodBeat.i(74056);
        // A finishing activity cannot host the choice dialog, so nothing is started.
        if (activity == null || activity.isFinishing()) {
        MethodBeat.o(74056);
        return;
        }

        if (!NetworkUtils.isConnected(activity)) {
            ToastUtils.showNoNetwork(activity);
        MethodBeat.o(74056);
        return;
        }

        if (inProgress.get()) {
        MethodBeat.o(74056);
        return;
    }

        // The check above and this set are separate steps, so two threads could both pass the
        // check.
        inProgress.set(true);
        Observable.just(user).flatMap(new Func1<SecurityInfo, Observable<SecurityInfo>>() {
        @Override
        public Observable<SecurityInfo> call(SecurityInfo securityInfo) {
        MethodBeat.i(74053);
        Observable<SecurityInfo> securityInfoObservable = resolveUser(securityInfo);
        MethodBeat.o(74053);
        return securityInfoObservable;
        }

            public Observable<SecurityInfo> resolveUser(SecurityInfo securityInfo) {
            MethodBeat.i(74052);
                // With no cached user, the security info is fetched from the network. Otherwise
                // the cached field is reused without a request.
                if (securityInfo == null) {
                    Observable<SecurityInfo> securityInfoObservable = new SecurityRequest(activity).toObservable();
                MethodBeat.o(74052);
                return securityInfoObservable;
                }
                Observable<SecurityInfo> observable = Observable.just(user);
            MethodBeat.o(74052);
            return observable;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SecurityInfo>() {
        @Override
        public void call(SecurityInfo user) {
        MethodBeat.i(74051);
        handleUser(user);
        MethodBeat.o(74051);
        }

            public void handleUser(SecurityInfo user) {
            MethodBeat.i(74050);
                // Cleared before the success check, so a failed response still allows a retry.
                inProgress.set(false);
                if (user.isSuccess()) {
                    // Only a successful response replaces the cached user, which the dialog
                    // handlers below read.
                    AccountBindManager.this.user = user;
                    showChoiceDialog();
                } else {
                    ToastUtils.show(activity, user.getMessage());
                }
            MethodBeat.o(74050);
            }
        }, throwable -> {
            inProgress.set(false);
            throwable.printStackTrace();
        });

    MethodBeat.o(74056);
}

    private void showChoiceDialog() {
    MethodBeat.i(74057);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setAdapter(new DialogOptionAdapter(activity), (dialogInterface, which) -> onChoiceClick(dialogInterface, which)).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    MethodBeat.o(74057);
}

    private void onChoiceClick(DialogInterface dialog, int which) {
    MethodBeat.i(74077);
        // Option 0 restarts the app. Option 1 either starts the bind flow, when no password is
        // set, or exits.
        switch (which) {
            case 0:
                logoutWithoutReset();
                break;
            case 1:
                // user may still be null if neither the lookup nor onUserLoaded has filled it.
                if (user != null) {
                    if (!user.isSetPwd()) {
                        handleBindAction();
                    } else {
                        exitAccount();
                    }
                }
                break;
            default:
                break;
        }
    MethodBeat.o(74077);
}

    private void exitAccount() {
    MethodBeat.i(74058);
        // Returns without doing anything while the activity's loading indicator is showing.
        if (isTcpConnected()) {
        MethodBeat.o(74058);
        return;
        }
        TcpConnectionManager.getInstance().unregister(activity);
        thirdPartyInfo.loadAccountList();
    MethodBeat.o(74058);
}

    public void logoutAccount() {
    MethodBeat.i(74059);
        TcpConnectionManager.getInstance().unregister(activity);
        thirdPartyInfo.loadAccountList();
    MethodBeat.o(74059);
}

    private void handleBindAction() {
    MethodBeat.i(74060);
        // A WeChat-linked account only gets the password prompt. Otherwise a three-way dialog
        // offers password, WeChat bind or exit.
        if (user.hasWeChatUserName()) {
            showPasswordDialog();
        } else {
            showBindDialog();
        }
    MethodBeat.o(74060);
}

    private void showPasswordDialog() {
    MethodBeat.i(74061);
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.bj)
                .setNegativeButton(R.string.cx4, (dialogInterface, which) -> onPasswordCancelClick(dialogInterface, which))
                .setPositiveButton(R.string.bl, (dialogInterface, which) -> onPasswordConfirmClick(dialogInterface, which)).create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    MethodBeat.o(74061);
}

    private void onPasswordCancelClick(DialogInterface dialog, int which) {
    MethodBeat.i(74076);
        exitAccount();
    MethodBeat.o(74076);
}

    /**
     * Mobile number and user id come from the application's current user, not from the cached user
     * field.
     */
    private void onPasswordConfirmClick(DialogInterface dialog, int which) {
    MethodBeat.i(74075);
        new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(activity)
                .setAccountMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSecurityInfo().getMobile())
                .setShowSafeMobile(true)
                .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                .setTargetClass(SettingPassWordValidateActivity.class).start();
    MethodBeat.o(74075);
}

    private void showBindDialog() {
    MethodBeat.i(74062);
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setMessage(activity.getResources().getString(R.string.bk));
        messageDialog.setFirstButton(activity.getResources().getString(R.string.bl), view -> onPasswordVerifyClick(messageDialog, view));
        messageDialog.setSecondButton(activity.getResources().getString(R.string.bv), view -> onWechatBindClick(messageDialog, view));
        messageDialog.setThirdButton(activity.getResources().getString(R.string.cx4), view -> onExitClick(view));
        messageDialog.show();
    MethodBeat.o(74062);
}

    private void onPasswordVerifyClick(MessageDialog messageDialog, View view) {
    MethodBeat.i(74074);
        new SettingPassWordValidateActivity.PassWordValidateIntentBuilder(activity)
                .setAccountMobile(YYWCloudOfficeApplication.getInstance().getCurrentUser().getSecurityInfo().getMobile())
                .setShowSafeMobile(true)
                .setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId())
                .setTargetClass(SettingPassWordValidateActivity.class).start();
        // Dismissed after the password activity is started, so the dialog does not stay behind it.
        messageDialog.dismiss();
    MethodBeat.o(74074);
}

    private void onWechatBindClick(MessageDialog messageDialog, View view) {
    MethodBeat.i(74073);
        bindWechat();
        messageDialog.dismiss();
    MethodBeat.o(74073);
}

    private void onExitClick(View view) {
    MethodBeat.i(74072);
        exitAccount();
    MethodBeat.o(74072);
}

    private void refreshData() {
    MethodBeat.i(74063);
        passwordInfo.showLoading();
    MethodBeat.o(74063);
}

    private void bindWechat() {
    MethodBeat.i(74064);
        // The "wechat" key selects the third-party provider to bind. The result comes back through
        // onBindRequired or the onError callbacks.
        thirdPartyInfo.loginWithToken("wechat");
    MethodBeat.o(74064);
}

    public void onEventMainThread(UserInfoEvent event) {
    MethodBeat.i(74065);
        refreshData();
    MethodBeat.o(74065);
}

    public void onEventMainThread(SyncEvent event) {
    MethodBeat.i(74066);
        // The event is ignored once the manager has no activity.
        if (event == null || activity == null) {
        MethodBeat.o(74066);
        return;
        }
        if(user != null && !user.isSetPwd()){
            ToastUtils.show(activity, activity.getResources().getString(R.string.cti), 1);
            YYWCloudOfficeApplication.getInstance().getCurrentUser().setNeedSetPassword(true);
        }else{
            ToastUtils.show(activity, activity.getResources().getString(R.string.d_6), 1);
        }
        if(user!=null){
            // After a sync, the cached user is marked as having a password, whichever toast was
            // shown.
            user.setSetPwd(true);
        }
    MethodBeat.o(74066);
}

    /**
     * Restarts the whole app instead of clearing the account state, unlike exitAccount.
     */
    private void logoutWithoutReset() {
    MethodBeat.i(74067);
        TcpConnectionManager.getInstance().unregister(activity);
        AppManager.getInstance().restartApp(YYWCloudOfficeApplication.getInstance().getApplicationContext());
    MethodBeat.o(74067);
}

    /**
     * Hides the activity's loading indicator. It does nothing for activities that are not
     * BaseActivity.
     */
    private void callActivityResume() {
    MethodBeat.i(74068);
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        }
    MethodBeat.o(74068);
}

    /**
     * Shows the activity's loading indicator. It does nothing for activities that are not
     * BaseActivity.
     */
    private void callActivityPause() {
    MethodBeat.i(74069);
        if (activity != null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        }
    MethodBeat.o(74069);
}

    /**
     * Reports whether the BaseActivity loading indicator is showing. Any other activity gives
     * false.
     */
    private boolean isTcpConnected() {
    MethodBeat.i(74070);
        if (activity != null && activity instanceof BaseActivity) {
        boolean loadingShowing = ((BaseActivity) activity).isLoadingShowing();
        MethodBeat.o(74070);
        return loadingShowing;
        }
        MethodBeat.o(74070);
        return false;
    }

    /**
     * Clearing instance makes the next getInstance build a new manager bound to the caller's
     * activity.
     */
    public void release() {
    MethodBeat.i(74071);
        EventBusUtil.unregister(this);
        // The presenters may never have attached, so each is checked before detaching.
        if (thirdPartyInfo != null) {
            thirdPartyInfo.destroy();
        }
        if (passwordInfo != null) {
            passwordInfo.destroy();
        }
        instance = null;
    MethodBeat.o(74071);
}

    /**
     * Forwards security presenter callbacks to the activity's loading indicator, toasts and
     * screens.
     */
    private SecurityContract.SecurityPresenter accountView = new SecurityContract.SecurityViewDelegate() {
        @Override
    public void setPresenter( SecurityContract.SecurityView contract ) {
    MethodBeat.i(74048);
            thirdPartyInfo = contract;
    MethodBeat.o(74048);
}

        @Override
        public void showListLoading(boolean isLoading) {
        MethodBeat.i(74039);
            // While the presenter is loading, the activity's loading indicator is shown and
            // exitAccount is blocked.
            if (isLoading) {
                callActivityPause();
            } else {
                callActivityResume();
            }
        MethodBeat.o(74039);
        }

        @Override
        public void showError(int code, String error, AuthResult errorResult) {
        MethodBeat.i(74040);
            ToastUtils.show(activity, error);
        MethodBeat.o(74040);
        }

        @Override
        public void showError(int code, String error, AccessTokenResult errorResult) {
        MethodBeat.i(74041);
            ToastUtils.show(activity, error);
        MethodBeat.o(74041);
        }

        @Override
        public void showError(int code, String error, KeyCheckResult errorResult) {
        MethodBeat.i(74042);
            ToastUtils.show(activity, error);
        MethodBeat.o(74042);
        }

        @Override
        public void showError(int code, String error, UserInfoResult errorResult) {
        MethodBeat.i(74043);
            ToastUtils.show(activity, error);
        MethodBeat.o(74043);
        }

        @Override
        public void onKeyLoginReady(KeyCheckResult keyCheckResult) {
        MethodBeat.i(74044);

            ToastUtils.showResString(activity, R.string.cp);
        MethodBeat.o(74044);
        }

        @Override
    public void startBindThirdParty( OAuthToken token, WechatUserInfo userInfo ) {
    MethodBeat.i(74045);
            CountryCode countryCode = new CountryCode();
            // Builds the country code from the cached user, so the bind screen needs a user loaded
            // first.
            countryCode.code = String.valueOf(user.getCountryCode());
            countryCode.ios2 = user.getCountry();
            ThirdOpenBindForBindActivity.start(activity, user.getMobile(), countryCode, token, userInfo);
    MethodBeat.o(74045);
}

        @Override
    public void showAccountList( SimpleResponse response ) {
    MethodBeat.i(74046);
            // The reload event is posted before the local logout runs.
            ReloadEvent.post();
            AccountUtil.getInstance().logout(activity);

    MethodBeat.o(74046);
}

        @Override
    public void showError( int stateCode, String msg, SimpleResponse response ) {
    MethodBeat.i(74047);
            ReloadEvent.post();
            AccountUtil.getInstance().logout(activity);

    MethodBeat.o(74047);
}
        @Override
        public void showUserInfoLoading(boolean isClose) {}
        @Override
    public void showAuthorizeProgress( boolean enableSwitch, boolean isSetPwd ) {}
        @Override
    public void showAccessTokenProgress( boolean secureOpen, boolean autoOpen ) {}
        @Override
    public void showKeyCheckProgress( boolean isSetPwd, boolean isAutoLogin ) {}
    };

    /**
     * Receives the profile presenter and keeps the cached user in step with what it loads.
     */
    private ProfileContract.ProfilePresenter bindView = new ProfileContract.ProfileViewDelegate() {
        @Override
    public void setPresenter( ProfileContract.ProfileView contract ) {
    MethodBeat.i(74084);
            passwordInfo = contract;
    MethodBeat.o(74084);
}

        @Override
        public void setProfileLoading(boolean isLoading) {
        MethodBeat.i(74081);
            if (isLoading) {
                callActivityPause();
            } else {
                callActivityResume();
            }
        MethodBeat.o(74081);
        }

        @Override
    public void showProfile( SecurityInfo user ) {
    MethodBeat.i(74082);
            // Overwrites the cached user, so the next loadUserInfo skips the network request.
            AccountBindManager.this.user = user;
    MethodBeat.o(74082);
}

        @Override
    public void showErrorDetail( int code, String error, SecurityInfo result ) {
    MethodBeat.i(74083);
            ToastUtils.show(activity, error);
    MethodBeat.o(74083);
}
    };
}
