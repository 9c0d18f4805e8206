package com.melverel.cloudoffice.UI.user.account.model.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.LoginCredentials;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 登录凭据的本地保存
 */
public class AccountSettingHelper {

    private Context context;

    public static AccountSettingHelper create(Context context) {
        MethodBeat.i(68343);
        AccountSettingHelper helper = new AccountSettingHelper(context);
        MethodBeat.o(68343);
        return helper;
    }

    public AccountSettingHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns whether the credentials were written to the login settings.
     */
    public boolean saveSetting(LoginCredentials credentials) {
        MethodBeat.i(68344);
        boolean result = SettingManager.getInstance().getLoginSettings().saveLoginCredentials(credentials);
        MethodBeat.o(68344);
        return result;
    }

    /**
     * Reads the pending state from the shared login settings without changing it.
     */
    public boolean isPending() {
        MethodBeat.i(68345);
        boolean pending = SettingManager.getInstance().getLoginSettings().isAccountRemembered();
        MethodBeat.o(68345);
        return pending;
    }

}
