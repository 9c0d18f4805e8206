/*
 * Clears the saved diary safe key once the stored diary token is older than TOKEN_LIFE. The age is
 * measured from the time saved under diary_token_life in the setting_diary preferences.
 */
package com.melverel.cloudoffice.UI.diary.reminder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melverel.cloudoffice.Util.PreferenceHelper;
import com.melverel.cloudoffice.Util.config.SafeKeySettings;

/**
 * 日记访问令牌检查：回到主界面时，保存超过有效期的令牌被清除，日记重新上锁。
 */
public class DiaryReminder {

    /** 令牌有效期（毫秒） */
    public static final long TOKEN_LIFE = 30 * 60 * 1000L;

    public static void check() {
        SharedPreferences prefs = PreferenceHelper.getInstance().getPreferences("setting_diary");
        String token = prefs.getString("diary_token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        long savedAt = prefs.getLong("diary_token_life", 0L);
        // Example: TOKEN_LIFE is 1,800,000 ms, so a token saved 31 minutes ago (1,860,000 ms) is
        // cleared. A missing save time reads as 0, so the token is cleared on the first check.
        if (System.currentTimeMillis() - savedAt > TOKEN_LIFE) {
            SafeKeySettings.clearSafeKey();
        }
    }
}
