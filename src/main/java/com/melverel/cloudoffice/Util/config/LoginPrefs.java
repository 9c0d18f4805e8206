package com.melverel.cloudoffice.Util.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.OAuthToken;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.LatestUserInfo;
import com.melverel.cloudoffice.UI.user.account.entity.LoginCredentials;
import com.melverel.cloudoffice.Util.EncryptUtil;
import com.melverel.cloudoffice.Util.Md5Util;
import com.melverel.cloudoffice.Util.PreferenceHelper;

import java.util.Map;
import java.util.Set;

/**
 * Login data store; the constructor moves data from the older login_info file into this store when
 * that file still holds a latest user.
 */
public class LoginPrefs extends PreferenceStore {
    public LoginPrefs(String str) {
        super(str);
        MethodBeat.i(90255);
        SharedPreferences legacyPrefs = PreferenceHelper.getInstance().getPreferences("login_info");
        // The presence of latest_user_account marks an unmigrated file; clearing it afterwards
        // means the migration runs only once.
        if (legacyPrefs.contains("latest_user_account")) {
            copyAllFrom(legacyPrefs);
            legacyPrefs.edit().clear().apply();
        }
        MethodBeat.o(90255);
    }

    /**
     * Keeps at most one remembered account: every new_account key is removed before the current
     * one is written.
     */
    @Deprecated
    public boolean setAccountRemembered(boolean z) {
        MethodBeat.i(90256);
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // Without an account name and cookies no key can be built, so nothing is written and false
        // is returned.
        if (currentUser == null || TextUtils.isEmpty(currentUser.getAccountName()) || TextUtils.isEmpty(currentUser.getCookies())) {
            MethodBeat.o(90256);
            return false;
        }
        String buildAccountKey = buildAccountKey(currentUser.getAccountName(), currentUser.getCookies());
        removeLegacyAccountEntries(this.editor);
        if (z) {
            this.editor.putBoolean(buildAccountKey, true);
        } else {
            this.editor.remove(buildAccountKey);
        }
        boolean commit = this.editor.commit();
        MethodBeat.o(90256);
        return commit;
    }

    @Deprecated
    public boolean isAccountRemembered() {
        MethodBeat.i(90257);
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (currentUser == null || TextUtils.isEmpty(currentUser.getAccountName()) || TextUtils.isEmpty(currentUser.getCookies())) {
            MethodBeat.o(90257);
            return false;
        }
        boolean z = this.prefs.getBoolean(buildAccountKey(currentUser.getAccountName(), currentUser.getCookies()), false);
        MethodBeat.o(90257);
        return z;
    }

    /**
     * Key is new_account_ plus the account name and the MD5 of the cookies, so new cookies make
     * the earlier key unreadable.
     */
    private String buildAccountKey(String str, String str2) {
        MethodBeat.i(90258);
        String str3 = "new_account_" + str + "_" + Md5Util.md5(str2);
        MethodBeat.o(90258);
        return str3;
    }

    /**
     * Queues removals on the passed editor only; they take effect when the caller commits.
     */
    private void removeLegacyAccountEntries(SharedPreferences.Editor editor) {
        MethodBeat.i(90259);
        Map all = this.prefs.getAll();
        if (all == null) {
            MethodBeat.o(90259);
            return;
        }
        for (String str : (Set<String>) all.keySet()) {
            if (!TextUtils.isEmpty(str) && str.startsWith("new_account")) {
                editor.remove(str);
            }
        }
        MethodBeat.o(90259);
    }

    /**
     * Clears every earlier field for the platform first, then writes only the non-empty or
     * positive fields, so missing fields stay absent instead of keeping old values.
     */
    public boolean saveThirdPartyLogin(String str, OAuthToken oAuthToken, boolean z) {
        MethodBeat.i(90260);
        if (oAuthToken == null) {
            MethodBeat.o(90260);
            return false;
        }
        String str2 = oAuthToken.platform;
        clearThirdPartyLogin(str2, z);
        // Uses a fresh editor so that a thrown exception discards these pending writes; the clear
        // above is already committed by then.
        SharedPreferences.Editor edit = this.prefs.edit();
        try {
            if (!TextUtils.isEmpty(str)) {
                edit.putString(thirdPartyKey("third_user_id", str2, z), str);
            }
            if (!TextUtils.isEmpty(oAuthToken.openId)) {
                // openId and the access token are encrypted; the refresh token and platform are
                // stored as given.
                edit.putString(thirdPartyKey("third_open_id", str2, z), EncryptUtil.encrypt(oAuthToken.openId));
            }
            if (!TextUtils.isEmpty(oAuthToken.platform)) {
                edit.putString(thirdPartyKey("third_platform", str2, z), oAuthToken.platform);
            }
            if (!TextUtils.isEmpty(oAuthToken.accessToken)) {
                edit.putString(thirdPartyKey("third_access_token", str2, z), EncryptUtil.encrypt(oAuthToken.accessToken));
            }
            if (oAuthToken.expireTime > 0) {
                edit.putLong(thirdPartyKey("third_expire_time", str2, z), oAuthToken.expireTime);
            }
            if (!TextUtils.isEmpty(oAuthToken.refreshToken)) {
                edit.putString(thirdPartyKey("third_refresh_token", str2, z), oAuthToken.refreshToken);
            }
            if (oAuthToken.refreshExpireTime > 0) {
                edit.putLong(thirdPartyKey("third_refresh_expire", str2, z), oAuthToken.refreshExpireTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(90260);
            return false;
        }
        boolean commit = edit.commit();
        MethodBeat.o(90260);
        return commit;
    }

    public boolean clearThirdPartyLogin(String str, boolean z) {
        MethodBeat.i(90261);
        this.editor.remove(thirdPartyKey("third_user_id", str, z));
        this.editor.remove(thirdPartyKey("third_open_id", str, z));
        this.editor.remove(thirdPartyKey("third_platform", str, z));
        this.editor.remove(thirdPartyKey("third_access_token", str, z));
        this.editor.remove(thirdPartyKey("third_expire_time", str, z));
        this.editor.remove(thirdPartyKey("third_refresh_token", str, z));
        this.editor.remove(thirdPartyKey("third_refresh_expire", str, z));
        boolean commit = this.editor.commit();
        MethodBeat.o(90261);
        return commit;
    }

    /**
     * With z true, the suffix is login for every platform, so those entries share one slot.
     * Example: third_user_id_login rather than third_user_id_wechat.
     */
    private String thirdPartyKey(String str, String str2, boolean z) {
        MethodBeat.i(90262);
        String str3 = str + "_" + (z ? "login" : str2);
        MethodBeat.o(90262);
        return str3;
    }

    /**
     * Clears first so that fields holding null in the new info do not keep earlier values.
     */
    public boolean saveLatestUser(LatestUserInfo latestUserInfo) {
        MethodBeat.i(90263);
        if (latestUserInfo == null) {
            MethodBeat.o(90263);
            return false;
        }
        clearLatestUser();
        this.editor.putString("latest_user_account", latestUserInfo.account);
        this.editor.putString("latest_user_face", latestUserInfo.face);
        this.editor.putString("latest_group_name", latestUserInfo.groupName);
        this.editor.putString("latest_group_avatar", latestUserInfo.groupAvatar);
        this.editor.putInt("key_login_by", latestUserInfo.loginBy);
        this.editor.putString("key_latest_mobile", latestUserInfo.getMobile());
        this.editor.putString("key_latest_country", latestUserInfo.getCountry());
        this.editor.putString("key_latest_country_code", latestUserInfo.getCountryCode());
        this.editor.putString("key_latest_country_name", latestUserInfo.getCountryName());
        boolean commit = this.editor.commit();
        MethodBeat.o(90263);
        return commit;
    }

    /**
     * Uses apply, yet always returns true whether or not the write succeeds.
     */
    public boolean clearLatestUser() {
        MethodBeat.i(90264);
        this.editor.remove("latest_user_account");
        this.editor.remove("latest_user_face");
        this.editor.remove("latest_group_name");
        this.editor.remove("latest_group_avatar");
        this.editor.remove("key_login_by");
        this.editor.remove("key_latest_mobile");
        this.editor.remove("key_latest_country");
        this.editor.remove("key_latest_country_code");
        this.editor.remove("key_latest_country_name");
        this.editor.apply();
        MethodBeat.o(90264);
        return true;
    }

    /**
     * Always returns a new object; missing fields read as null, and loginBy reads as 0.
     */
    public LatestUserInfo getLatestUser() {
        MethodBeat.i(90265);
        LatestUserInfo latestUserInfo = new LatestUserInfo();
        latestUserInfo.account = this.prefs.getString("latest_user_account", null);
        latestUserInfo.face = this.prefs.getString("latest_user_face", null);
        latestUserInfo.groupName = this.prefs.getString("latest_group_name", null);
        latestUserInfo.groupAvatar = this.prefs.getString("latest_group_avatar", null);
        latestUserInfo.loginBy = this.prefs.getInt("key_login_by", 0);
        latestUserInfo.setMobile(this.prefs.getString("key_latest_mobile", null));
        latestUserInfo.setCountry(this.prefs.getString("key_latest_country", null));
        latestUserInfo.setCountryCode(this.prefs.getString("key_latest_country_code", null));
        latestUserInfo.setCountryName(this.prefs.getString("key_latest_country_name", null));
        MethodBeat.o(90265);
        return latestUserInfo;
    }

    /**
     * A null argument still clears the stored credentials before returning false.
     */
    public boolean saveLoginCredentials(LoginCredentials loginCredentials) {
        MethodBeat.i(90266);
        if (loginCredentials == null) {
            clearLoginCredentials();
            MethodBeat.o(90266);
            return false;
        }
        clearLoginCredentials();
        this.editor.putString("login_account", loginCredentials.account);
        String str = null;
        try {
            // When encryption fails the password is stored as null, while the account is still
            // saved.
            str = EncryptUtil.encrypt(loginCredentials.password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.editor.putString("login_password", str);
        boolean commit = this.editor.commit();
        MethodBeat.o(90266);
        return commit;
    }

    /**
     * Writes under any caller-given key, so it can overwrite keys used by the methods above.
     */
    public boolean saveValue(String str, String str2) {
        MethodBeat.i(90267);
        this.editor.putString(str, str2);
        boolean commit = this.editor.commit();
        MethodBeat.o(90267);
        return commit;
    }

    public String getValue(String str) {
        MethodBeat.i(90268);
        String string = this.prefs.getString(str, "");
        MethodBeat.o(90268);
        return string;
    }


    public boolean clearLoginCredentials() {
        MethodBeat.i(90269);
        this.editor.remove("login_account");
        this.editor.remove("login_password");
        boolean commit = this.editor.commit();
        MethodBeat.o(90269);
        return commit;
    }

    public boolean removeKey(String str) {
        MethodBeat.i(90270);
        this.editor.remove(str);
        boolean commit = this.editor.commit();
        MethodBeat.o(90270);
        return commit;
    }

    public boolean setSyncEnabled(boolean enabled) {
        return editor.putBoolean(isAdminOf("sync_enabled"), enabled).commit();
    }

    public boolean isSyncEnabled() {
        return prefs.getBoolean(isAdminOf("sync_enabled"), true);
    }

    /**
     * 保存组织的登录设置（行业信息 JSON），首页显示一次后由 markShown 清除
     */
    public boolean saveLoginSetting(String gid, String settingJson) {
        return editor.putString("login_setting_" + gid, settingJson).commit();
    }

    public String getIndustryInfo(String gid) {
        return prefs.getString("login_setting_" + gid, "");
    }

    public boolean markShown(String gid) {
        return editor.remove("login_setting_" + gid).commit();
    }
}
