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
        private SecurityPresenter p;

        /**
         * Attaching a view does nothing until a presenter is set, so the view is not stored for
         * later.
         */
        @Override
        public void setPresenter(SecurityView v) {
            if (p != null) p.setPresenter(v);
        }

        @Override
        public void showLoading(boolean enabled) {
            if (p != null) {
                p.showLoading(enabled);
            }
        }

        @Override
        public void showSyncLoading(boolean enabled) {
            if (p != null) {
                p.showSyncLoading(enabled);
            }
        }

        @Override
        public void showListLoading(boolean enabled) {
            if (p != null) {
                p.showListLoading(enabled);
            }
        }

        @Override
        public void showKeyLoading(boolean enabled) {
            if (p != null) {
                p.showKeyLoading(enabled);
            }
        }

        @Override
        public void showUserInfoLoading(boolean enabled) {
            if (p != null) {
                p.showUserInfoLoading(enabled);
            }
        }

        @Override
        public void showLoadingMessage(boolean enabled, int messageRes) {
            if (p != null) {
                p.showLoadingMessage(enabled, messageRes);
            }
        }

        @Override
        public void prepareLogin() {
            if (p != null) {
                p.prepareLogin();
            }
        }

        @Override
        public void onRequestFinished() {
            if (p != null) {
                p.onRequestFinished();
            }
        }

        @Override
        public void onLoginRestricted() {
            if (p != null) {
                p.onLoginRestricted();
            }
        }

        @Override
        public void onVerifySuccess() {
            if (p != null) {
                p.onVerifySuccess();
            }
        }

        @Override
        public void onNameChecked() {
            if (p != null) {
                p.onNameChecked();
            }
        }

        @Override
        public void showVerifyProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showVerifyProgress(loading, keep);
            }
        }

        @Override
        public void showKeyCheckProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showKeyCheckProgress(loading, keep);
            }
        }

        @Override
        public void showAuthorizeProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showAuthorizeProgress(loading, keep);
            }
        }

        @Override
        public void showAccessTokenProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showAccessTokenProgress(loading, keep);
            }
        }

        @Override
        public void showNameLoginProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showNameLoginProgress(loading, keep);
            }
        }

        @Override
        public void onAuthSuccess(AccountState accountState) {
            if (p != null) {
                p.onAuthSuccess(accountState);
            }
        }

        @Override
        public void onLoginSuccess(AccountState accountState, int code) {
            if (p != null) {
                p.onLoginSuccess(accountState, code);
            }
        }

        @Override
        public void onSplashResult(@Nullable AccountState accountState) {
            if (p != null) {
                p.onSplashResult(accountState);
            }
        }

        @Override
        public void onLatestUserInfo(@Nullable LatestUserInfo latestUserInfo) {
            if (p != null) {
                p.onLatestUserInfo(latestUserInfo);
            }
        }

        @Override
        public void onServiceExpired(ExpiringResponse expiringResponse) {
            if (p != null) {
                p.onServiceExpired(expiringResponse);
            }
        }

        @Override
        public void showMessage(String message) {
            if (p != null) {
                p.showMessage(message);
            }
        }

        @Override
        public void showVerifyError(int code, String message) {
            if (p != null) {
                p.showVerifyError(code, message);
            }
        }

        @Override
        public void showError(int code, String message, AccountResponse accountResponse) {
            if (p != null) {
                p.showError(code, message, accountResponse);
            }
        }

        @Override
        public void showError(int code, String message, CodeResult codeResult) {
            if (p != null) {
                p.showError(code, message, codeResult);
            }
        }

        @Override
        public void showError(int code, String message, AccountInfo accountInfo) {
            if (p != null) {
                p.showError(code, message, accountInfo);
            }
        }

        @Override
        public void showError(int code, String message, AuthResult authResult) {
            if (p != null) {
                p.showError(code, message, authResult);
            }
        }

        @Override
        public void showError(int code, String message, AccessTokenResult accessTokenResult) {
            if (p != null) {
                p.showError(code, message, accessTokenResult);
            }
        }

        @Override
        public void showError(int code, String message, KeyCheckResult keyCheckResult) {
            if (p != null) {
                p.showError(code, message, keyCheckResult);
            }
        }

        @Override
        public void showError(int code, String message, UserInfoResult userInfoResult) {
            if (p != null) {
                p.showError(code, message, userInfoResult);
            }
        }

        @Override
        public void showError(int code, String message, KeyResult keyResult) {
            if (p != null) {
                p.showError(code, message, keyResult);
            }
        }

        @Override
        public void showError(int code, String message, UserSession userSession) {
            if (p != null) {
                p.showError(code, message, userSession);
            }
        }

        @Override
        public void showError(int code, String message, SimpleResponse simpleResponse) {
            if (p != null) {
                p.showError(code, message, simpleResponse);
            }
        }

        @Override
        public void showError(int code, String message, TitledItem titledItem) {
            if (p != null) {
                p.showError(code, message, titledItem);
            }
        }

        @Override
        public void onLoginVerifyRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams) {
            if (p != null) {
                p.onLoginVerifyRequired(accountResponse, passwordLoginParams);
            }
        }

        @Override
        public void onLoginVerifyRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams) {
            if (p != null) {
                p.onLoginVerifyRequired(accountResponse, platformLoginParams);
            }
        }

        @Override
        public void onRegisterRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams) {
            if (p != null) {
                p.onRegisterRequired(accountResponse, passwordLoginParams);
            }
        }

        @Override
        public void onRegisterRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams) {
            if (p != null) {
                p.onRegisterRequired(accountResponse, platformLoginParams);
            }
        }

        @Override
        public void onBindRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams) {
            if (p != null) {
                p.onBindRequired(accountResponse, passwordLoginParams);
            }
        }

        @Override
        public void onBindRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams) {
            if (p != null) {
                p.onBindRequired(accountResponse, platformLoginParams);
            }
        }

        @Override
        public void onBindRequired(AccountResponse accountResponse, SmsLoginParams smsLoginParams) {
            if (p != null) {
                p.onBindRequired(accountResponse, smsLoginParams);
            }
        }

        @Override
        public void startBindThirdParty(OAuthToken oAuthToken, WechatUserInfo wechatUserInfo) {
            if (p != null) {
                p.startBindThirdParty(oAuthToken, wechatUserInfo);
            }
        }

        @Override
        public void onKeyLoginReady(KeyCheckResult keyCheckResult) {
            if (p != null) {
                p.onKeyLoginReady(keyCheckResult);
            }
        }

        @Override
        public void onKeyResult(KeyResult keyResult) {
            if (p != null) {
                p.onKeyResult(keyResult);
            }
        }

        @Override
        public void showAccountList(SimpleResponse simpleResponse) {
            if (p != null) {
                p.showAccountList(simpleResponse);
            }
        }

        @Override
        public void showNamedAccount(TitledItem titledItem) {
            if (p != null) {
                p.showNamedAccount(titledItem);
            }
        }

        @Override
        public void showLoginLog(LoginLogList loginLogList) {
            if (p != null) {
                p.showLoginLog(loginLogList);
            }
        }

        @Override
        public void showDeviceList(LoginDeviceList loginDeviceList) {
            if (p != null) {
                p.showDeviceList(loginDeviceList);
            }
        }

        @Override
        public void showUnusualInfo(UnusualResponse unusualResponse) {
            if (p != null) {
                p.showUnusualInfo(unusualResponse);
            }
        }
    }

}
