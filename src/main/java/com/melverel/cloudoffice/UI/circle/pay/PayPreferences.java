package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.PreferenceHelper;

/**
 * 配置信息
 */
public class PayPreferences {

    /**
     * log tag
     */
    private final static String TAG = PayPreferences.class.getSimpleName();
    /**
     * sp文件名
     */
    public static String settingsPrefsName = "setting";
    public static String diskPrefsName = "network_disk";

    private static volatile PayPreferences instance;
    private SharedPreferences settingsPrefs;
    private SharedPreferences diskPrefs;
    private SharedPreferences appPrefs;
    private SharedPreferences.Editor settingsEditor, diskEditor, appEditor;
    private Context context;

    /**
     * Double-checked lazy init; volatile on instance is what makes the unsynchronized first read
     * see a fully built object.
     */
    public static PayPreferences getInstance() {
        if (instance == null) {
            synchronized (PayPreferences.class) {
                if (instance == null) {
                    instance = new PayPreferences(YYWCloudOfficeApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * The editors are created once and reused, so pending edits from any caller share one editor
     * per file until commit.
     */
    public PayPreferences(Context context) {

        settingsPrefs = PreferenceHelper.getInstance().getPreferences(settingsPrefsName);
        diskPrefs = PreferenceHelper.getInstance().getPreferences(diskPrefsName);
        appPrefs = PreferenceHelper.getInstance().getPreferences("com.ylmf.androidclient_preferences");

        settingsEditor = settingsPrefs.edit();

        diskEditor = diskPrefs.edit();

        appEditor = appPrefs.edit();

        this.context = context;
    }

    /**
     * 获取通用登录透传token
     *
     * @return 通用登录透传token
     */
    public String getGeneralToken() {
        // Returns an empty string, never null, when no token is stored.
        return settingsPrefs.getString("general_token", "");
    }

    /**
     * 保存当前帐号的new标识
     *
     * @param flagNew true 保存标识，false 清除标识
     */
    public boolean saveNewFlag(boolean flagNew) {

        // Returns false without touching storage when there is no current user or the account name
        // is empty.
        AccountManager2 accountUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();

        if (accountUser == null || TextUtils.isEmpty(accountUser.getAccountName())) {
            return false;
        }

        // The flag is stored per account, keyed "new_" plus the account name.
        String prefsKeyNew = "new_" + accountUser.getAccountName();

        //清除上一次记录
        settingsEditor.remove(prefsKeyNew);

        if (flagNew) {
            settingsEditor.putBoolean(prefsKeyNew, true);
        } else {
            settingsEditor.remove(prefsKeyNew);
        }

        // commit writes synchronously and reports success, unlike apply.
        return settingsEditor.commit();
    }
}
