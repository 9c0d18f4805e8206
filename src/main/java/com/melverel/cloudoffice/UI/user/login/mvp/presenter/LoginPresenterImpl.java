package com.melverel.cloudoffice.UI.user.login.mvp.presenter;

import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataMapper;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.contact.util.Signature;
import com.melverel.cloudoffice.UI.user.login.business.CheckBindBusiness;
import com.melverel.cloudoffice.UI.user.login.business.FastLoginBusiness;
import com.melverel.cloudoffice.UI.user.login.business.NormalLoginBusiness;
import com.melverel.cloudoffice.UI.user.login.business.OpenBindBusiness;
import com.melverel.cloudoffice.UI.user.login.business.OpenLoginBusiness;
import com.melverel.cloudoffice.UI.user.login.business.ThirdBindValidateCodeBusiness;
import com.melverel.cloudoffice.UI.user.login.business.WechatTokenBusiness;
import com.melverel.cloudoffice.UI.user.login.business.WechatUserInfoBusiness;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.CheckBindEvent;
import com.melverel.cloudoffice.UI.user.login.event.FastLoginEvent;
import com.melverel.cloudoffice.UI.user.login.event.LoginBaseEvent;
import com.melverel.cloudoffice.UI.user.login.event.NormalLoginEvent;
import com.melverel.cloudoffice.UI.user.login.event.OpenBindEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdLoginEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdUnbindEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdUserInfoEvent;
import com.melverel.cloudoffice.UI.user.login.event.ThirdValidateCodeEvent;
import com.melverel.cloudoffice.UI.user.login.event.WechatTokenEvent;
import com.melverel.cloudoffice.UI.user.login.mvp.view.LoginView;
import com.melverel.cloudoffice.UI.user.login.util.ThirdHelper;
import com.melverel.cloudoffice.Util.WebUtils;

import de.greenrobot.event.EventBus;

/**
 * Starts login requests and routes their result events back to the view. The integers passed to
 * showLoading must match the ones passed to dispatch so that the loading state and the result line
 * up.
 */
public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;

    public LoginPresenterImpl(LoginView loginView) {
        // Every method dereferences view, so a null view is rejected here.
        if (loginView == null) throw new IllegalArgumentException("LoginView can't be null.");
        view = loginView;
    }

    @Override
    public void register() {
        // The check makes repeated calls harmless, since registering the same subscriber twice
        // would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void normalLogin(LoginParams params) {
        NormalLoginBusiness business = new NormalLoginBusiness(view.getContext(), params);
        business.bindView(view);
        business.execute(HttpRequestType.Post);

        // Loading is shown after execute; a result arriving on the main thread is still dispatched
        // later.
        view.onErrorMessage(1, view.getContext().getString(2131165636));
    }

    @Override
    public void wechatToken(String authCode) {
        WechatTokenBusiness business = new WechatTokenBusiness(view.getContext(), authCode);
        business.bindView(view);
        business.execute(HttpRequestType.Get);

        view.onErrorMessage(2, getContextString(2131165294));
    }

    @Override
    public void checkBind(AuthInfo authInfo) {
        CheckBindBusiness business = new CheckBindBusiness(view.getContext(), authInfo);
        business.bindView(view);
        business.execute(HttpRequestType.Post);

        view.onErrorMessage(3, getContextString(2131165316));
    }

    @Override
    public void fetchThirdUserInfo(ThirdHelper helper, AuthInfo authInfo) {
        if (helper == null) {
            // With no helper, a bare event with success false is reported straight away as a
            // failed step 4.
            view.onEventResult(4, new ThirdUserInfoEvent());
        } else {
            // The signature sent with the request lets the reply be matched back to this view.
            helper.fetchUserInfo(Signature.toIdentityString(view), authInfo);
            view.onErrorMessage(4, getContextString(2131165530));
        }
    }

    @Override
    public void fetchWechatUserInfo(AuthInfo authInfo) {
        WechatUserInfoBusiness business =
                new WechatUserInfoBusiness(view.getContext(), authInfo);
        business.bindView(view);
        business.execute(HttpRequestType.Get);
        // Shares step 4 with fetchThirdUserInfo, so both report through the same state.
        view.onErrorMessage(4, getContextString(2131165530));
    }

    @Override
    public void openBind(ThirdUserInfo thirdUserInfo, String yyPassport, String accessToken) {
        OpenBindBusiness business =
                new OpenBindBusiness(view.getContext(), thirdUserInfo, yyPassport, accessToken);
        business.bindView(view);
        business.execute(HttpRequestType.Post);
        view.onErrorMessage(5, getContextString(2131165737));
    }

    @Override
    public void thirdBindValidateCode(String key) {
        ThirdBindValidateCodeBusiness business =
                new ThirdBindValidateCodeBusiness(view.getContext(), key);
        business.bindView(view);
        business.execute(HttpRequestType.Post);

        view.onErrorMessage(6, getContextString(2131165531));
    }

    @Override
    public void openLogin(String key, AuthInfo authInfo) {
        OpenLoginBusiness business = new OpenLoginBusiness(view.getContext(), key, authInfo);
        business.bindView(view);
        business.execute(HttpRequestType.Post);

        view.onErrorMessage(7, getContextString(2131165738));
    }

    @Override
    public void fastLogin() {
        FastLoginBusiness business = new FastLoginBusiness(view.getContext());
        business.bindView(view);
        business.execute(HttpRequestType.Post);
        view.onErrorMessage(9, getContextString(2131165488));

    }

    // ------------------------------------------
    // EventBus dispatchers
    // ------------------------------------------

    public void onEventMainThread(NormalLoginEvent event) {
        dispatchWithAccount(1, event, event.account);
    }

    public void onEventMainThread(ThirdUserInfoEvent event) {
        dispatch(4, event);
    }

    public void onEventMainThread(WechatTokenEvent event) {
        dispatch(2, event);
    }

    public void onEventMainThread(CheckBindEvent event) {
        dispatch(3, event);
    }

    public void onEventMainThread(ThirdValidateCodeEvent event) {
        dispatch(6, event);
    }

    public void onEventMainThread(ThirdUnbindEvent event) {
        // Step 8 has no matching request method in this class.
        dispatch(8, event);
    }


    public void onEventMainThread(OpenBindEvent event) {
        dispatch(5, event);
    }

    public void onEventMainThread(ThirdLoginEvent event) {
        dispatchWithAccount(7, event, event.account);
    }

    public void onEventMainThread(FastLoginEvent event){
        dispatchWithAccount(9, event, event.account);
    }


    // ------------------------------------------
    // Util methods
    // ------------------------------------------

    private String getContextString(int stringResId, Object... formatArgs) {
        return view.getContext().getString(stringResId, formatArgs);
    }

    // Only events sent on behalf of this view are handled.
    private boolean isSignatureValid(LoginBaseEvent event) {
        // A null event, or one whose signature is not this view's identity, is ignored. Events
        // without a signature fail here unless isSameIdentity accepts null.
        return event != null && Signature.isSameIdentity(view, event.signature);
    }

    /**
     * onStateChanged is called first, then onResult on success or onEventResult on failure.
     */
    private void dispatch(int state, LoginBaseEvent event) {
        if (isSignatureValid(event)) {
            view.onStateChanged(state);
            if (event.success) {
                view.onResult(state, event);
            } else {
                view.onEventResult(state, event);
            }
        }
    }

    /**
     * Same as dispatch, but the account is saved before onResult so the view sees the stored
     * login.
     */
    private void dispatchWithAccount(int state, LoginBaseEvent event, Account account) {
        if (isSignatureValid(event)) {
            view.onStateChanged(state);
            if (event.success) {
                saveAccount(account);
                view.onResult(state, event);
            } else {
                view.onEventResult(state, event);
            }
        }
    }

    private void saveAccount(Account account) {
        // The account is stored on the application first, and then the cookies are set.
        YYWCloudOfficeApplication.getInstance().setAccount(AccountMetadataMapper.fromLoginAccount(account));
        WebUtils.setCookies("login.example");
    }
}
