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

        void hideLoading();

        void onRequestStart();

        /**
         * The four onSecurity callbacks share one shape: whether the value changed and the
         * security state it now has.
         */
        void onSecuritySaved(boolean valueChanged, boolean newSecurityOpen);

        void onSecurityLoaded(boolean valueChanged, boolean newSecurityOpen);

        void onSecurityChanged(boolean valueChanged, boolean newSecurityOpen);

        void onSecurityUpdated(boolean valueChanged, boolean newSecurityOpen);

        void onMessage(String errorMessage);

        void onAccountState(AccountState userSession);

        void onAccountStateWithCode(AccountState userSession, int code);

        void onKeyCheckFailed(int state, String message, KeyCheckResult result);

        void onKeyCheckSuccess(KeyCheckResult result);

        void onWechatUserInfo(OAuthToken result, WechatUserInfo wxUserInfo);

        void onAuthResult(int state, String message, AuthResult result);

        void onAccessTokenResult(int state, String message, AccessTokenResult result);

        void onCodeResult(int state, String message, CodeResult result);

        void onKeyFailed(int state, String message, KeyResult result);

        void onKeySuccess(KeyResult result);

        void onUserInfoResult(int state, String message, UserInfoResult result);

        void showLoading();

        void onRequestEnd();

        void onError(int resultState, String errorMessage);

        void onSimpleFailed(int habType, String message, SimpleResponse response);

        void onRefresh();

        /**
         * The state passed here may be null, so implementations must check it before use.
         */
        void onAccountStateLoaded(@Nullable AccountState userSession);

        void onSmsLogin(AccountResponse response, SmsLoginParams params);

        void onSimpleSuccess(SimpleResponse response);

        void onAccountResponseResult(int state, String message, AccountResponse response);

        void onPasswordLogin(AccountResponse response, PasswordLoginParams params);

        void onPasswordLoginCheck(AccountResponse response, PasswordLoginParams params);

        void onPlatformLogin(AccountResponse resultBody, PlatformLoginParams params);

        void onPlatformLoginCheck(AccountResponse response, PlatformLoginParams params);

        void onAccountInfoResult(int state, String message, AccountInfo accountInfo);

        void onPasswordLoginBind(AccountResponse response, PasswordLoginParams params);

        void onPlatformLoginBind(AccountResponse response, PlatformLoginParams params);

        void onTitledItemSuccess(TitledItem response);

        void onTitledItemFailed(int state, String message, TitledItem response);

        void onLoginLogList(LoginLogList response);

        void onLoginDeviceList(LoginDeviceList response);

        void onUnusualResponse(UnusualResponse response);

        void onSecurityToggled(boolean isChecked, boolean newSecurityOpen);

        void onExpiringResponse(ExpiringResponse response);

        void onOptionUpdated(boolean isChecked);

        void onOptionLoaded(boolean isChecked);

        void onOptionChecked(boolean isChecked);

        /**
         * Reports only whether fenduan is open; onFenduanPolicy also carries the policy value.
         */
        void onFenduanState(boolean fenduanIsOpen);

        void onLatestUserInfo(LatestUserInfo resultBody);

        void onFenduanPolicy(boolean fenduanIsOpen, int policy);

        void onOptionToggled(boolean isChecked);

        void onUserSessionResult(int state, String message, UserSession resultBody);

        void showSyncLoading(boolean enabled);

        void onRequestFinished();

        void showListLoading(boolean enabled);

        void prepareLogin();

        void onAuthSuccess(AccountState accountState);

        void showKeyLoading(boolean enabled);

        void showVerifyProgress(boolean loading, boolean keep);

        void onLoginSuccess(AccountState accountState, int code);

        void showUserInfoLoading(boolean enabled);

        void showKeyCheckProgress(boolean loading, boolean keep);

        void showError(int code, String message, AccountResponse accountResponse);

        void showMessage(String message);

        void showAuthorizeProgress(boolean loading, boolean keep);

        void showAccessTokenProgress(boolean loading, boolean keep);

        void startBindThirdParty(OAuthToken oAuthToken, WechatUserInfo wechatUserInfo);

        void showError(int code, String message, KeyResult keyResult);

        void showVerifyError(int code, String message);

        void showNameLoginProgress(boolean loading, boolean keep);

        void showLoginLog(LoginLogList loginLogList);

        void showDeviceList(LoginDeviceList loginDeviceList);

        void showUnusualInfo(UnusualResponse unusualResponse);

        void showError(int code, String message, AuthResult authResult);

        void showError(int code, String message, AccessTokenResult accessTokenResult);

        void showError(int code, String message, KeyCheckResult keyCheckResult);

        void showError(int code, String message, UserInfoResult userInfoResult);

        void onLoginRestricted();

        void showError(int code, String message, UserSession userSession);

        void onLoginVerifyRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams);

        void onLoginVerifyRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams);

        void onRegisterRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams);

        void onRegisterRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams);

        void onBindRequired(AccountResponse accountResponse, PasswordLoginParams passwordLoginParams);

        void onBindRequired(AccountResponse accountResponse, PlatformLoginParams platformLoginParams);

        void onBindRequired(AccountResponse accountResponse, SmsLoginParams smsLoginParams);

        void onKeyLoginReady(KeyCheckResult keyCheckResult);

        void onKeyResult(KeyResult keyResult);

        void onVerifySuccess();

        void onServiceExpired(ExpiringResponse expiringResponse);

        void onSplashResult(AccountState accountState);

        void showLoadingMessage(boolean enabled, int messageRes);

        void onNameChecked();

        void showAccountList(SimpleResponse simpleResponse);

        void showError(int code, String message, SimpleResponse simpleResponse);

        void showNamedAccount(TitledItem titledItem);

        void showLoading(boolean enabled);

        void showError(int code, String message, CodeResult codeResult);

        void showError(int code, String message, AccountInfo accountInfo);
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

        /**
         * This method does not forward, so an SMS login result never reaches the wrapped
         * presenter, even when one is set.
         */
        @Override
        public void onSmsLogin(AccountResponse resultBody, SmsLoginParams params) {

        }

        /**
         * This method does not forward either, so policy updates are dropped; onFenduanState still
         * forwards.
         */
        @Override
        public void onFenduanPolicy(boolean fenduanIsOpen, int policy) {

        }

        @Override
        public void onOptionToggled(boolean isChecked) {
            if (p != null) {
                p.onOptionToggled(isChecked);
            }
        }

        @Override
        public void onUserSessionResult(int state, String message, UserSession resultBody) {
            if (p != null) {
                p.onUserSessionResult(state, message, resultBody);
            }
        }

        @Override
        public void onFenduanState(boolean fenduanIsOpen) {
            if (p != null) {
                p.onFenduanState(fenduanIsOpen);
            }
        }

        @Override
        public void onOptionUpdated(boolean isChecked) {
            if (p != null) {
                p.onOptionUpdated(isChecked);
            }
        }

        @Override
        public void onOptionLoaded(boolean isChecked) {
            if (p != null) {
                p.onOptionLoaded(isChecked);
            }
        }

        @Override
        public void onOptionChecked(boolean isChecked) {
            if (p != null) {
                p.onOptionChecked(isChecked);
            }
        }

        @Override
        public void onSecurityToggled(boolean isChecked, boolean newSecurityOpen) {
            if (p != null) {
                p.onSecurityToggled(isChecked, newSecurityOpen);
            }
        }

        @Override
        public void onExpiringResponse(ExpiringResponse response) {
            if (p != null) {
                p.onExpiringResponse(response);
            }
        }

        @Override
        public void onKeySuccess(KeyResult result) {
            if (p != null) {
                p.onKeySuccess(result);
            }
        }

        @Override
        public void onPasswordLoginCheck(AccountResponse response, PasswordLoginParams params) {
            if (p != null) {
                p.onPasswordLoginCheck(response, params);
            }
        }

        @Override
        public void onLatestUserInfo(LatestUserInfo resultBody) {
            if (p != null) {
                p.onLatestUserInfo(resultBody);
            }
        }

        @Override
        public void onAccountResponseResult(int state, String message, AccountResponse response) {
            if (p != null) {
                p.onAccountResponseResult(state, message, response);
            }
        }

        @Override
        public void onAccountStateLoaded(@Nullable AccountState userSession) {
            if (p != null) {
                p.onAccountStateLoaded(userSession);
            }
        }

        @Override
        public void onSimpleSuccess(SimpleResponse response) {
            if (p != null) {
                p.onSimpleSuccess(response);
            }
        }

        @Override
        public void onSimpleFailed(int state, String message, SimpleResponse response) {
            if (p != null) {
                p.onSimpleFailed(state, message, response);
            }
        }

        @Override
        public void onPasswordLogin(AccountResponse response, PasswordLoginParams params) {
            if (p != null) {
                p.onPasswordLogin(response, params);
            }
        }

        @Override
        public void onPlatformLogin(AccountResponse response, PlatformLoginParams params) {
            if (p != null) {
                p.onPlatformLogin(response, params);
            }
        }

        @Override
        public void onTitledItemSuccess(TitledItem response) {
            if (p != null) {
                p.onTitledItemSuccess(response);
            }
        }

        @Override
        public void onTitledItemFailed(int state, String message, TitledItem response) {
            if (p != null) {
                p.onTitledItemFailed(state, message, response);
            }
        }

        @Override
        public void onLoginLogList(LoginLogList response) {
            if (p != null) {
                p.onLoginLogList(response);
            }
        }

        @Override
        public void onLoginDeviceList(LoginDeviceList response) {
            if (p != null) {
                p.onLoginDeviceList(response);
            }
        }

        @Override
        public void onRefresh() {
            if (p != null) {
                p.onRefresh();
            }
        }

        @Override
        public void onUnusualResponse(UnusualResponse response) {
            if (p != null) {
                p.onUnusualResponse(response);
            }
        }

        @Override
        public void onAccountInfoResult(int state, String message, AccountInfo accountInfo) {
            if (p != null) {
                p.onAccountInfoResult(state, message, accountInfo);
            }
        }

        @Override
        public void onError(int state, String message) {
            if (p != null) {
                p.onError(state, message);
            }
        }

        @Override
        public void onPasswordLoginBind(AccountResponse resultBody, PasswordLoginParams params) {
            if (p != null)
                p.onPasswordLoginBind(resultBody, params);
        }

        @Override
        public void onPlatformLoginBind(AccountResponse resultBody, PlatformLoginParams params) {
            if (p != null)
                p.onPlatformLoginBind(resultBody, params);
        }

        @Override
        public void onPlatformLoginCheck(AccountResponse resultBody, PlatformLoginParams params) {
            if (p != null) p.onPlatformLoginCheck(resultBody, params);
        }

        @Override
        public void showLoading() {
            if (p != null) p.showLoading();
        }

        @Override
        public void onRequestEnd() {
            if (p != null) p.onRequestEnd();
        }

        @Override
        public void hideLoading() {
            if (p != null) p.hideLoading();
        }

        @Override
        public void onRequestStart() {
            if (p != null) p.onRequestStart();
        }

        /**
         * The int passed on is the code argument declared in SecurityPresenter, even though it is
         * named state here.
         */
        @Override
        public void onAccountStateWithCode(AccountState userSession, int state) {
            if (p != null) p.onAccountStateWithCode(userSession, state);
        }

        @Override
        public void onSecuritySaved(boolean valueChanged, boolean newSecurityOpen) {
            if (p != null) p.onSecuritySaved(valueChanged, newSecurityOpen);
        }

        @Override
        public void onSecurityLoaded(boolean valueChanged, boolean newSecurityOpen) {
            if (p != null) p.onSecurityLoaded(valueChanged, newSecurityOpen);
        }

        @Override
        public void onSecurityChanged(boolean valueChanged, boolean newSecurityOpen) {
            if (p != null) p.onSecurityChanged(valueChanged, newSecurityOpen);
        }

        @Override
        public void onSecurityUpdated(boolean valueChanged, boolean newSecurityOpen) {
            if (p != null) p.onSecurityUpdated(valueChanged, newSecurityOpen);
        }

        @Override
        public void onKeyCheckFailed(int state, String message, KeyCheckResult result) {
            if (p != null) p.onKeyCheckFailed(state, message, result);
        }

        @Override
        public void onKeyCheckSuccess(KeyCheckResult result) {
            if (p != null) p.onKeyCheckSuccess(result);
        }

        @Override
        public void onMessage(String errorMessage) {
            if (p != null) p.onMessage(errorMessage);
        }

        @Override
        public void onAccountState(AccountState userSession) {
            if (p != null) p.onAccountState(userSession);
        }

        @Override
        public void onCodeResult(int state, String message, CodeResult response) {
            if (p != null) p.onCodeResult(state, message, response);
        }

        @Override
        public void onKeyFailed(int state, String message, KeyResult result) {
            if (p != null) p.onKeyFailed(state, message, result);
        }

        @Override
        public void onAccessTokenResult(int state, String message, AccessTokenResult response) {
            if (p != null) p.onAccessTokenResult(state, message, response);
        }

        @Override
        public void onAuthResult(int state, String message, AuthResult response) {
            if (p != null) p.onAuthResult(state, message, response);
        }

        @Override
        public void onWechatUserInfo(OAuthToken result, WechatUserInfo wxUserInfo) {
            if (p != null) p.onWechatUserInfo(result, wxUserInfo);
        }

        @Override
        public void onUserInfoResult(int state, String message, UserInfoResult userInfo) {
            if (p != null) p.onUserInfoResult(state, message, userInfo);
        }

        @Override
        public void showSyncLoading(boolean enabled) {
            if (p != null) {
                p.showSyncLoading(enabled);
            }
        }

        @Override
        public void onRequestFinished() {
            if (p != null) {
                p.onRequestFinished();
            }
        }

        @Override
        public void showListLoading(boolean enabled) {
            if (p != null) {
                p.showListLoading(enabled);
            }
        }

        @Override
        public void prepareLogin() {
            if (p != null) {
                p.prepareLogin();
            }
        }

        @Override
        public void onAuthSuccess(AccountState accountState) {
            if (p != null) {
                p.onAuthSuccess(accountState);
            }
        }

        @Override
        public void showKeyLoading(boolean enabled) {
            if (p != null) {
                p.showKeyLoading(enabled);
            }
        }

        @Override
        public void showVerifyProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showVerifyProgress(loading, keep);
            }
        }

        @Override
        public void onLoginSuccess(AccountState accountState, int code) {
            if (p != null) {
                p.onLoginSuccess(accountState, code);
            }
        }

        @Override
        public void showUserInfoLoading(boolean enabled) {
            if (p != null) {
                p.showUserInfoLoading(enabled);
            }
        }

        @Override
        public void showKeyCheckProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showKeyCheckProgress(loading, keep);
            }
        }

        @Override
        public void showError(int code, String message, AccountResponse accountResponse) {
            if (p != null) {
                p.showError(code, message, accountResponse);
            }
        }

        @Override
        public void showMessage(String message) {
            if (p != null) {
                p.showMessage(message);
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
        public void startBindThirdParty(OAuthToken oAuthToken, WechatUserInfo wechatUserInfo) {
            if (p != null) {
                p.startBindThirdParty(oAuthToken, wechatUserInfo);
            }
        }

        @Override
        public void showError(int code, String message, KeyResult keyResult) {
            if (p != null) {
                p.showError(code, message, keyResult);
            }
        }

        @Override
        public void showVerifyError(int code, String message) {
            if (p != null) {
                p.showVerifyError(code, message);
            }
        }

        @Override
        public void showNameLoginProgress(boolean loading, boolean keep) {
            if (p != null) {
                p.showNameLoginProgress(loading, keep);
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
        public void onLoginRestricted() {
            if (p != null) {
                p.onLoginRestricted();
            }
        }

        @Override
        public void showError(int code, String message, UserSession userSession) {
            if (p != null) {
                p.showError(code, message, userSession);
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
        public void onVerifySuccess() {
            if (p != null) {
                p.onVerifySuccess();
            }
        }

        @Override
        public void onServiceExpired(ExpiringResponse expiringResponse) {
            if (p != null) {
                p.onServiceExpired(expiringResponse);
            }
        }

        @Override
        public void onSplashResult(AccountState accountState) {
            if (p != null) {
                p.onSplashResult(accountState);
            }
        }

        @Override
        public void showLoadingMessage(boolean enabled, int messageRes) {
            if (p != null) {
                p.showLoadingMessage(enabled, messageRes);
            }
        }

        @Override
        public void onNameChecked() {
            if (p != null) {
                p.onNameChecked();
            }
        }

        @Override
        public void showAccountList(SimpleResponse simpleResponse) {
            if (p != null) {
                p.showAccountList(simpleResponse);
            }
        }

        @Override
        public void showError(int code, String message, SimpleResponse simpleResponse) {
            if (p != null) {
                p.showError(code, message, simpleResponse);
            }
        }

        @Override
        public void showNamedAccount(TitledItem titledItem) {
            if (p != null) {
                p.showNamedAccount(titledItem);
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
        public void showLoading(boolean enabled) {
            if (p != null) {
                p.showLoading(enabled);
            }
        }
    }

}
