package com.melverel.cloudoffice.UI.user.login.business.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.melverel.cloudoffice.Config.LoginPreference;
import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;
import com.melverel.cloudoffice.Util.PassWordUtil;

/**
 * 账号密码缓存类(SharedPreference存取方式)
 */
public class LoginParamsCacheByPreferenceBusiness implements LoginParamsCache {
    private Context context;
    private LoginPreference loginPreference;

    public static LoginParamsCacheByPreferenceBusiness create(Context context) {
        return new LoginParamsCacheByPreferenceBusiness(context);
    }

    public LoginParamsCacheByPreferenceBusiness(Context context) {
        this.context = context;
        this.loginPreference = LoginPreference.from(this.context);
    }

    @Override
    public boolean saveLoginParams(LoginParams params) {
        if (null == params) {
            // A null argument still wipes the stored account and password before returning false.
            clear();
            return false;
        }
        clear();
        SharedPreferences.Editor editor = loginPreference.edit3();
        editor.putString("login_account", params.account);
        String pwd = null;
        try {
            // If encryption throws, a null password is stored, which removes the key, while the
            // account is still saved.
            pwd = PassWordUtil.encrypt(params.password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.putString("login_password", pwd);
        return editor.commit();
    }

    @Override
    public boolean clear() {
        SharedPreferences.Editor editor = loginPreference.edit3();
        editor.remove("login_account");
        editor.remove("login_password");
        return editor.commit();
    }

    @Override
    public LoginParams getLoginParams() {
        SharedPreferences preferences = loginPreference.getPrefs();
        LoginParams user = new LoginParams();
        user.account = preferences.getString("login_account", null);
        String pwd = null;
        try {
            // On a decrypt failure the password is null but the account is still returned.
            pwd = PassWordUtil.decrypt(preferences.getString("login_password", null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        user.password = pwd;
        return user;
    }
}
