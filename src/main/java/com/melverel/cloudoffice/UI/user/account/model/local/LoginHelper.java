package com.melverel.cloudoffice.UI.user.account.model.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.OAuthToken;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 登录令牌与登录状态的本地保存
 */
public class LoginHelper {
    public static LoginHelper create(Context context) {
        MethodBeat.i(68351);
        LoginHelper helper = new LoginHelper(context);
        MethodBeat.o(68351);
        return helper;
    }

    public LoginHelper(Context context) {
    }

    /**
     * The token is written through the shared login settings; the return value is whatever
     * saveToken reports.
     */
    public boolean loginWithCredentials(String accountId, OAuthToken OAuthToken, boolean saveFlag) {
        MethodBeat.i(68352);
        boolean result = SettingManager.getInstance().getLoginSettings().saveThirdPartyLogin(accountId, OAuthToken, saveFlag);
        MethodBeat.o(68352);
        return result;
    }

    /**
     * A null lastAccountId is passed by the default repository when credentials are saved.
     */
    public boolean loginWithFlag(String lastAccountId, boolean loginFlag) {
        MethodBeat.i(68353);
        boolean result = SettingManager.getInstance().getLoginSettings().setAccountRemembered(loginFlag);
        MethodBeat.o(68353);
        return result;
    }
}
