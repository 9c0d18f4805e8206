package com.melverel.cloudoffice.prefs;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 账户标记符号辅助类
 */

public class FlagHelper {
    private Context context;

    public static FlagHelper create(Context context) {
        return new FlagHelper(context);
    }

    public FlagHelper(Context context) {
        // Keeps only the application context, so the helper does not hold on to an Activity passed
        // in.
        this.context = context.getApplicationContext();
    }

    @Deprecated
    public boolean setSyncEnabled(boolean enabled) {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (user != null) {
            user.setAccountState(enabled);
            user.saveMetadataAsync();
        }
        return SettingManager.getInstance().getLoginSettings().setSyncEnabled(enabled);
    }

    @Deprecated
    public boolean isSyncEnabled() {
        return SettingManager.getInstance().getLoginSettings().isSyncEnabled();
    }

}
