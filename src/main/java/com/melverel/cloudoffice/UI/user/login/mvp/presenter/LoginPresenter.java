package com.melverel.cloudoffice.UI.user.login.mvp.presenter;

import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.util.ThirdHelper;

/**
 * Each request method starts one login step; its result comes back to the view as an event.
 */
public interface LoginPresenter {
    /**
     * Call register before starting any request, otherwise the result events are not received.
     */
    void register();
    void unregister();

    void fastLogin();

    void normalLogin(LoginParams loginParams);

    void wechatToken(String authCode);

    void fetchWechatUserInfo(AuthInfo authInfo);

    void checkBind(AuthInfo authInfo);

    void fetchThirdUserInfo(ThirdHelper helper, AuthInfo authInfo);

    void openBind(ThirdUserInfo thirdUserInfo, String yyPassport, String accessToken);

    void thirdBindValidateCode(String code);

    void openLogin(String token, AuthInfo authInfo);
}
