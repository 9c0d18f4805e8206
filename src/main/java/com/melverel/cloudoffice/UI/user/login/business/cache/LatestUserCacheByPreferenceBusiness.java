package com.melverel.cloudoffice.UI.user.login.business.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.Config.LoginPreference;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.LatestUser;

/**
 * 登录页缓存信息类(SharedPreference存取方式)
 */
public class LatestUserCacheByPreferenceBusiness implements LatestUserCache {
    private Context context;
    private LoginPreference loginPreference;

    public static void saveLatestAccount(Context context, Account account) {
        // Convenience wrapper that builds a LatestUser from the account and replaces any stored
        // one.
        LatestUserCacheByPreferenceBusiness.create(context).saveLatestUser(new LatestUser(account));
    }

    public static LatestUserCacheByPreferenceBusiness create(Context context) {
        return new LatestUserCacheByPreferenceBusiness(context);
    }

    public LatestUserCacheByPreferenceBusiness(Context context) {
        this.context = context;
        this.loginPreference = LoginPreference.from(this.context);
    }

    @Override
    public boolean saveLatestUser(LatestUser user) {
        if (null == user) {
            return false;
        }
        // Old values are removed in a separate commit first, so a field left null in the new user
        // does not keep an earlier value.
        clear();
        SharedPreferences.Editor editor = loginPreference.edit3();
        editor.putString("latest_user_account", user.userId);
        editor.putString("latest_user_face", user.avatarUrl);
        editor.putString("latest_group_name", user.groupName);
        editor.putString("latest_group_avatar", user.groupAvatar);
        return editor.commit();
    }

    @Override
    public boolean clear() {
        SharedPreferences.Editor editor = loginPreference.edit3();
        editor.remove("latest_user_account");
        editor.remove("latest_user_face");
        editor.remove("latest_group_name");
        editor.remove("latest_group_avatar");
        return editor.commit();
    }

    @Override
    public LatestUser getLatestUser() {
        SharedPreferences preferences = loginPreference.getPrefs();
        // A new LatestUser is always returned, never null; fields missing from the preferences are
        // null.
        LatestUser user = new LatestUser();
        user.userId = preferences.getString("latest_user_account", null);
        user.avatarUrl = preferences.getString("latest_user_face", null);
        user.groupName = preferences.getString("latest_group_name", null);
        user.groupAvatar = preferences.getString("latest_group_avatar", null);
        return user;
    }

}
