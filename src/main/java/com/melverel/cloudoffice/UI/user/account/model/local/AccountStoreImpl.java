package com.melverel.cloudoffice.UI.user.account.model.local;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 本地存储接口的实现
 */
public class AccountStoreImpl implements AccountStore {

    /**
     * Keeps the previously stored loginBy value when rewriting the latest user; with no stored
     * user it falls back to 0. A null accountManager leaves storage untouched.
     */
    public static void saveLogin(Context context, AccountManager2 accountManager) {
        MethodBeat.i(68346);
        if (accountManager != null) {
            AccountStoreImpl accountStore = AccountStoreImpl.create(context);
            LatestUserInfo info = accountStore.getAccount();
            int type = 0;
            if (info != null) {
                type = info.loginBy;
            }
            accountStore.saveAccount(new LatestUserInfo(accountManager, type));
        }
        MethodBeat.o(68346);
    }

    public static AccountStoreImpl create(Context context) {
        MethodBeat.i(68347);
        AccountStoreImpl accountStore = new AccountStoreImpl(context);
        MethodBeat.o(68347);
        return accountStore;
    }

    /**
     * Held but not read by any method here; all storage goes through the SettingManager singleton.
     */
    private Context context;

    public AccountStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean saveAccount(LatestUserInfo latestUserInfo) {
        MethodBeat.i(68348);
        boolean result = SettingManager.getInstance().getLoginSettings().saveLatestUser(latestUserInfo);
        MethodBeat.o(68348);
        return result;
    }

    @Override
    public boolean isLoggedIn() {
        MethodBeat.i(68349);
        boolean result = SettingManager.getInstance().getLoginSettings().getLatestUser() != null;
        MethodBeat.o(68349);
        return result;
    }

    @Override
    public LatestUserInfo getAccount() {
        MethodBeat.i(68350);
        // May return null when nothing has been saved, which saveLogin checks for.
        LatestUserInfo latestUserInfo = SettingManager.getInstance().getLoginSettings().getLatestUser();
        MethodBeat.o(68350);
        return latestUserInfo;
    }

    @Override
    public boolean clear() {
        return SettingManager.getInstance().getLoginSettings().clearLatestUser();
    }
}
