/*
 * Wraps the setting_login preferences file; from builds a new wrapper on each call and opens the
 * file through the application context, so no activity is held.
 */
package com.melverel.cloudoffice.Config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录相关的本地配置（上次登录的用户、账号密码、第三方授权信息），存于 setting_login 配置文件
 */
public class LoginPreference {

    private final SharedPreferences prefs;

    private LoginPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("setting_login", Context.MODE_PRIVATE);
    }

    public static LoginPreference from(Context context) {
        return new LoginPreference(context);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * 新的编辑器，调用方自行 commit
     */
    public SharedPreferences.Editor edit3() {
        // Each call gives a separate editor, so edits made through two calls are saved
        // independently.
        return prefs.edit();
    }
}
