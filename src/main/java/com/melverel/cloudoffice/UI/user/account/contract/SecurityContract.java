package com.melverel.cloudoffice.UI.user.account.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melverel.login.LoginRequest;
import com.melverel.login.PasswordLoginParams;
import com.melverel.login.PasswordResetParams;
import com.melverel.login.PlatformLoginParams;
import com.melverel.login.SmsLoginParams;
import com.melverel.login.ThirdPartyRegisterParams;
import com.melverel.login.ValidateCodeParams;
import com.melverel.account.model.AccessTokenResult;
import com.melverel.account.model.AccountResponse;
import com.melverel.account.model.AuthResult;
import com.melverel.account.model.CodeResult;
import com.melverel.account.model.ExpiringResponse;
import com.melverel.account.model.KeyCheckResult;
import com.melverel.account.model.KeyResult;
import com.melverel.account.model.OAuthToken;
import com.melverel.account.model.SimpleResponse;
import com.melverel.account.model.UserInfoResult;
import com.melverel.account.model.UserSession;
import com.melverel.account.model.WechatUserInfo;
import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.Me.entity.LoginDeviceList;
import com.melverel.cloudoffice.UI.Me.entity.LoginLogList;
import com.melverel.cloudoffice.UI.Me.entity.TitledItem;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;
import com.melverel.cloudoffice.UI.user.account.entity.AccountState;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.provider.AccountInfo;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;

/**
 * Contract between the account security screens and the objects that run their requests:
 * SecurityPresenter receives request results and SecurityView holds the request entry points.
 */
public interface SecurityContract {

    /**
     * Result callbacks for the security requests; the failure variants take a state and message
     * along with the partial response, while the success variants take only the response.
     */
    interface SecurityPresenter extends Callback<SecurityView> {

        /**
         * The loading switches each belong to one kind of request: login, account sync, list,
         * key and user info.
         */
        void showLoading(boolean enabled);

        void showSyncLoading(boolean enabled);

        void showListLoading(boolean enabled);

        void showKeyLoading(boolean enabled);

        void showUserInfoLoading(boolean enabled);

        void showLoadingMessage(boolean enabled, int messageRes);

        void prepareLogin();

        void onRequestFinished();

        void onLoginRestricted();

        void onVerifySuccess();

        void onNameChecked();

        /**
         * The progress callbacks take whether the step is still running and whether the flow
         * goes on after it.
         */
        void showVerifyProgress(boolean loading, boolean keep);

        void showKeyCheckProgress(boolean loading, boolean keep);

        void showAuthorizeProgress(boolean loading, boolean keep);

        void showAccessTokenProgress(boolean loading, boolean keep);

        void showNameLoginProgress(boolean loading, boolean keep);

        void onAuthSuccess(AccountState accountState);

        void onLoginSuccess(AccountState accountState, int code);

        void onSplashResult(@Nullable AccountState accountState);

        /**
         * The stored user that the splash restore starts from; screens that show no cached user
         * leave it unhandled.
         */
        default void onLatestUserInfo(@Nullable LatestUserInfo latestUserInfo) {
        }

        void onServiceExpired(ExpiringResponse expiringResponse);

        void showMessage(String message);

        void showVerifyError(int code, String message);

        /**
         * Failure callbacks take a state and message along with the partial response.
         */
        void showError(int code, String message, AccountResponse accountResponse);

        void showError(int code, String message, CodeResult codeResult);

        void showError(int code, String message, AccountInfo accountInfo);

        void showError(int code, String message, AuthResult authResult);

        void showError(int code, String message, AccessTokenResult accessTokenResult);

        void showError(int code, String message, KeyCheckResult keyCheckResult);

        void showError(int code, String message, UserInfoResult userInfoResult);

        void showError(int code, String message, KeyResult keyResult);

        void showError(int code, String message, UserSession userSession);

        void showError(int code, String message, SimpleResponse simpleResponse);

        void showError(int code, String message, TitledItem titledItem);

        void onLoginVerifyRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams);

        void onLoginVerifyRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams);

        void onRegisterRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams);

        void onRegisterRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams);

        void onBindRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams);

        void onBindRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams);

        void onBindRequired(AccountResponse accountResponse, SmsLoginParams smsLoginParams);

        void startBindThirdParty(OAuthToken oAuthToken, WechatUserInfo wechatUserInfo);

        void onKeyLoginReady(KeyCheckResult keyCheckResult);

        void onKeyResult(KeyResult keyResult);

        void showAccountList(SimpleResponse simpleResponse);

        void showNamedAccount(TitledItem titledItem);

        void showLoginLog(LoginLogList loginLogList);

        void showDeviceList(LoginDeviceList loginDeviceList);

        void showUnusualInfo(UnusualResponse unusualResponse);

    }

    /**
     * Request entry points for the security screens; because it extends Destroyable, an
     * implementation can be torn down when the screen goes away.
     */
    interface SecurityView extends Destroyable {

        void loadAccountInfo(int splashDelay, int matchFlowMillis);

        void loginWithToken(@NonNull String token);

        void loadAccountList();

        void resetLoadingState();

        /**
         * The login methods that take parameter objects require them to be non-null.
         */
        void loginWithSms(@NonNull SmsLoginParams params);

        void loginByAccount(@NonNull PasswordLoginParams params);

        void loginByMobile(@NonNull PasswordLoginParams params);

        void loginByCredentials(@NonNull PlatformLoginParams params);

        void verifyAccount(String trackKey, String token, String code);

        void loginByPassword(String accountName, String password, String deviceId);

        void loginWithSession(@NonNull ThirdPartyRegisterParams params);

        /**
         * Both parameter objects are required: the registration data and the platform login data
         * it is tied to.
         */
        void loginWithSessionKey(@NonNull ThirdPartyRegisterParams params, @NonNull PlatformLoginParams platformRegParams);

        /**
         * The flag chooses whether a session is also requested along with the code check.
         */
        void loginWithBundle(boolean requestSession, ValidateCodeParams validateCodeParams);

        /**
         * The flag has the same meaning as in loginWithBundle.
         */
        void loginWithTokenBundle(boolean requestSession, PasswordResetParams params);

        void loginWithRequest(LoginRequest loginRequest);

        void loginWithInfo(LoginInfo info);

        void loginWithNormalLogin(LoginInfo info);

        void loadAccountByName(String name);

        void loadMeRecord(int page, int pageSize);

        void loadMeInfo();

        void loadCurrentAccount();
    }

    /**
     * Forwards each call to the wrapped presenter when one is set.
     */
    class SecurityViewDelegate implements SecurityPresenter {

        /**
         * The wrapped presenter; while it is null, every forwarded call is dropped silently.
         */
        private SecurityPresenter presenter;

        /**
         * Attaching a view does nothing until a presenter is set, so the view is not stored for
         * later.
         */
        @Override
        public void setPresenter(SecurityView v) {
            if (presenter != null) presenter.setPresenter(v);
        }

        @Override
        public void showLoading(boolean enabled) {
            if (presenter != null) {
                presenter.showLoading(enabled);
            }
        }

        @Override
        public void showSyncLoading(boolean enabled) {
            if (presenter != null) {
                presenter.showSyncLoading(enabled);
            }
        }

        @Override
        public void showListLoading(boolean enabled) {
            if (presenter != null) {
                presenter.showListLoading(enabled);
            }
        }

        @Override
        public void showKeyLoading(boolean enabled) {
            if (presenter != null) {
                presenter.showKeyLoading(enabled);
            }
        }

        @Override
        public void showUserInfoLoading(boolean enabled) {
            if (presenter != null) {
                presenter.showUserInfoLoading(enabled);
            }
        }

        @Override
        public void showLoadingMessage(boolean enabled, int messageRes) {
            if (presenter != null) {
                presenter.showLoadingMessage(enabled, messageRes);
            }
        }

        @Override
        public void prepareLogin() {
            if (presenter != null) {
                presenter.prepareLogin();
            }
        }

        @Override
        public void onRequestFinished() {
            if (presenter != null) {
                presenter.onRequestFinished();
            }
        }

        @Override
        public void onLoginRestricted() {
            if (presenter != null) {
                presenter.onLoginRestricted();
            }
        }

        @Override
        public void onVerifySuccess() {
            if (presenter != null) {
                presenter.onVerifySuccess();
            }
        }

        @Override
        public void onNameChecked() {
            if (presenter != null) {
                presenter.onNameChecked();
            }
        }

        @Override
        public void showVerifyProgress(boolean loading, boolean keep) {
            if (presenter != null) {
                presenter.showVerifyProgress(loading, keep);
            }
        }

        @Override
        public void showKeyCheckProgress(boolean loading, boolean keep) {
            if (presenter != null) {
                presenter.showKeyCheckProgress(loading, keep);
            }
        }

        @Override
        public void showAuthorizeProgress(boolean loading, boolean keep) {
            if (presenter != null) {
                presenter.showAuthorizeProgress(loading, keep);
            }
        }

        @Override
        public void showAccessTokenProgress(boolean loading, boolean keep) {
            if (presenter != null) {
                presenter.showAccessTokenProgress(loading, keep);
            }
        }

        @Override
        public void showNameLoginProgress(boolean loading, boolean keep) {
            if (presenter != null) {
                presenter.showNameLoginProgress(loading, keep);
            }
        }

        @Override
        public void onAuthSuccess(AccountState accountState) {
            if (presenter != null) {
                presenter.onAuthSuccess(accountState);
            }
        }

        @Override
        public void onLoginSuccess(AccountState accountState, int code) {
            if (presenter != null) {
                presenter.onLoginSuccess(accountState, code);
            }
        }

        @Override
        public void onSplashResult(@Nullable AccountState accountState) {
            if (presenter != null) {
                presenter.onSplashResult(accountState);
            }
        }

        @Override
        public void onLatestUserInfo(@Nullable LatestUserInfo latestUserInfo) {
            if (presenter != null) {
                presenter.onLatestUserInfo(latestUserInfo);
            }
        }

        @Override
        public void onServiceExpired(ExpiringResponse expiringResponse) {
            if (presenter != null) {
                presenter.onServiceExpired(expiringResponse);
            }
        }

        @Override
        public void showMessage(String message) {
            if (presenter != null) {
                presenter.showMessage(message);
            }
        }

        @Override
        public void showVerifyError(int code, String message) {
            if (presenter != null) {
                presenter.showVerifyError(code, message);
            }
        }

        @Override
        public void showError(int code, String message, AccountResponse accountResponse) {
            if (presenter != null) {
                presenter.showError(code, message, accountResponse);
            }
        }

        @Override
        public void showError(int code, String message, CodeResult codeResult) {
            if (presenter != null) {
                presenter.showError(code, message, codeResult);
            }
        }

        @Override
        public void showError(int code, String message, AccountInfo accountInfo) {
            if (presenter != null) {
                presenter.showError(code, message, accountInfo);
            }
        }

        @Override
        public void showError(int code, String message, AuthResult authResult) {
            if (presenter != null) {
                presenter.showError(code, message, authResult);
            }
        }

        @Override
        public void showError(int code, String message, AccessTokenResult accessTokenResult) {
            if (presenter != null) {
                presenter.showError(code, message, accessTokenResult);
            }
        }

        @Override
        public void showError(int code, String message, KeyCheckResult keyCheckResult) {
            if (presenter != null) {
                presenter.showError(code, message, keyCheckResult);
            }
        }

        @Override
        public void showError(int code, String message, UserInfoResult userInfoResult) {
            if (presenter != null) {
                presenter.showError(code, message, userInfoResult);
            }
        }

        @Override
        public void showError(int code, String message, KeyResult keyResult) {
            if (presenter != null) {
                presenter.showError(code, message, keyResult);
            }
        }

        @Override
        public void showError(int code, String message, UserSession userSession) {
            if (presenter != null) {
                presenter.showError(code, message, userSession);
            }
        }

        @Override
        public void showError(int code, String message, SimpleResponse simpleResponse) {
            if (presenter != null) {
                presenter.showError(code, message, simpleResponse);
            }
        }

        @Override
        public void showError(int code, String message, TitledItem titledItem) {
            if (presenter != null) {
                presenter.showError(code, message, titledItem);
            }
        }

        @Override
        public void onLoginVerifyRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams) {
            if (presenter != null) {
                presenter.onLoginVerifyRequired(accountResponse, passwordLoginParams);
            }
        }

        @Override
        public void onLoginVerifyRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams) {
            if (presenter != null) {
                presenter.onLoginVerifyRequired(accountResponse, platformLoginParams);
            }
        }

        @Override
        public void onRegisterRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams) {
            if (presenter != null) {
                presenter.onRegisterRequired(accountResponse, passwordLoginParams);
            }
        }

        @Override
        public void onRegisterRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams) {
            if (presenter != null) {
                presenter.onRegisterRequired(accountResponse, platformLoginParams);
            }
        }

        @Override
        public void onBindRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams) {
            if (presenter != null) {
                presenter.onBindRequired(accountResponse, passwordLoginParams);
            }
        }

        @Override
        public void onBindRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams) {
            if (presenter != null) {
                presenter.onBindRequired(accountResponse, platformLoginParams);
            }
        }

        @Override
        public void onBindRequired(AccountResponse accountResponse, SmsLoginParams smsLoginParams) {
            if (presenter != null) {
                presenter.onBindRequired(accountResponse, smsLoginParams);
            }
        }

        @Override
        public void startBindThirdParty(OAuthToken oAuthToken, WechatUserInfo wechatUserInfo) {
            if (presenter != null) {
                presenter.startBindThirdParty(oAuthToken, wechatUserInfo);
            }
        }

        @Override
        public void onKeyLoginReady(KeyCheckResult keyCheckResult) {
            if (presenter != null) {
                presenter.onKeyLoginReady(keyCheckResult);
            }
        }

        @Override
        public void onKeyResult(KeyResult keyResult) {
            if (presenter != null) {
                presenter.onKeyResult(keyResult);
            }
        }

        @Override
        public void showAccountList(SimpleResponse simpleResponse) {
            if (presenter != null) {
                presenter.showAccountList(simpleResponse);
            }
        }

        @Override
        public void showNamedAccount(TitledItem titledItem) {
            if (presenter != null) {
                presenter.showNamedAccount(titledItem);
            }
        }

        @Override
        public void showLoginLog(LoginLogList loginLogList) {
            if (presenter != null) {
                presenter.showLoginLog(loginLogList);
            }
        }

        @Override
        public void showDeviceList(LoginDeviceList loginDeviceList) {
            if (presenter != null) {
                presenter.showDeviceList(loginDeviceList);
            }
        }

        @Override
        public void showUnusualInfo(UnusualResponse unusualResponse) {
            if (presenter != null) {
                presenter.showUnusualInfo(unusualResponse);
            }
        }
    }

}
