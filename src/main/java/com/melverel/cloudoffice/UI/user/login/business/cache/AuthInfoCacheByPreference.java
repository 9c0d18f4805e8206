package com.melverel.cloudoffice.UI.user.login.business.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melverel.cloudoffice.Config.LoginPreference;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.Util.PassWordUtil;

public class AuthInfoCacheByPreference implements AuthInfoCache {

	private SharedPreferences prefs;

	public static AuthInfoCacheByPreference create(Context context) {
		return new AuthInfoCacheByPreference(context);
	}

	public AuthInfoCacheByPreference(Context context) {
		LoginPreference from = LoginPreference.from(context);
		prefs = from.getPrefs();
	}

	@Override
	public boolean saveAuthInfo(AuthInfo authInfo,boolean isLogin) {
		if (null != authInfo) {
			// The appId doubles as the key suffix, so removing first drops stale fields that the
			// new authInfo leaves empty.
			final String prefix = authInfo.appId;
			//清除上一次保存的authInfo
			removeAuthInfo(prefix, isLogin);

			SharedPreferences.Editor editor = prefs.edit();
			try {
				if (!TextUtils.isEmpty(authInfo.scope)) {
					editor.putString(buildKey("third_user_id", prefix, isLogin), authInfo.scope);
				}

				if (!TextUtils.isEmpty(authInfo.accessToken)) {
					// Key names do not match the fields they hold: third_open_id stores the
					// accessToken and third_access_token stores the openId. getAuthInfo reads them
					// the same crossed way, so both sides must change together.
					editor.putString(buildKey("third_open_id", prefix, isLogin), PassWordUtil.encrypt(authInfo.accessToken));
				}

				if (!TextUtils.isEmpty(authInfo.appId)) {
					editor.putString(buildKey("third_platform", prefix, isLogin), authInfo.appId);
				}

				if (!TextUtils.isEmpty(authInfo.openId)) {
					editor.putString(buildKey("third_access_token", prefix, isLogin), PassWordUtil.encrypt(authInfo.openId));
				}

				// Zero or negative times are not written; reading back then gives the default 0.
				if (authInfo.expiresIn > 0) {
					editor.putLong(buildKey("third_expire_time", prefix, isLogin), authInfo.expiresIn);
				}

				if (!TextUtils.isEmpty(authInfo.refreshToken)) {
					editor.putString(buildKey("third_refresh_token", prefix, isLogin), authInfo.refreshToken);
				}

				if (authInfo.expiresAt > 0) {
					editor.putLong(buildKey("third_refresh_expire", prefix, isLogin), authInfo.expiresAt);
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			return editor.commit();
		}

		return false;
	}

    private String buildKey(String key, String prefix, boolean isLogin) {
        // Builds keys such as third_platform_login when isLogin is true, or third_platform_wx for
        // appId "wx".
        return key + "_" + (isLogin ? "login" : prefix);
    }

	@Override
	public AuthInfo getAuthInfo(String appId, boolean isLogin) {
		final String prefix = appId;
		// Despite the name, true means there is no data to read: an empty appId with isLogin false
		// returns null.
		boolean hasData = TextUtils.isEmpty(appId) && !isLogin;

		if (!hasData) {
			AuthInfo authInfo = new AuthInfo();
			try {
                if (isLogin) {
                    // scope is read only for the login slot; for an appId slot it stays at its
                    // default.
                    authInfo.scope = prefs.getString(buildKey("third_user_id", prefix, true), null);
                }
				authInfo.accessToken = PassWordUtil.decrypt(prefs.getString(buildKey("third_open_id", prefix, isLogin), ""));
				authInfo.openId = PassWordUtil.decrypt(prefs.getString(buildKey("third_access_token", prefix, isLogin), ""));

				authInfo.appId = prefs.getString(buildKey("third_platform", prefix, isLogin), "");
				authInfo.expiresIn = prefs.getLong(buildKey("third_expire_time", prefix, isLogin), 0);

				authInfo.refreshToken = prefs.getString(buildKey("third_refresh_token", prefix, isLogin), "");
				authInfo.expiresAt = prefs.getLong(buildKey("third_refresh_expire", prefix, isLogin), 0);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			return authInfo;
		}
		return null;
	}

    @Override
    public boolean removeAuthInfo(String appId, boolean isLogin) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(buildKey("third_user_id", appId, isLogin));
        editor.remove(buildKey("third_open_id", appId, isLogin));
        editor.remove(buildKey("third_platform", appId, isLogin));

        editor.remove(buildKey("third_access_token", appId, isLogin));
        editor.remove(buildKey("third_expire_time", appId, isLogin));
        editor.remove(buildKey("third_refresh_token", appId, isLogin));
        editor.remove(buildKey("third_refresh_expire", appId, isLogin));
        return editor.commit();
    }
}
