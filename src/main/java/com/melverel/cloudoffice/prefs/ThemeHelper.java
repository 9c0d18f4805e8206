package com.melverel.cloudoffice.prefs;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.ClearEvent.ThemeColor;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.entity.ReceiverInfo;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * 应用主题相关读取写入辅助类
 * <p>
 * 主题色、文件的存取等等
 */

public class ThemeHelper {

    /**
     * Stores the color's value under the current user code, so each user keeps a separate theme
     * choice.
     */
    public static void saveTheme(ThemeColor color) {
        SettingManager.getInstance().getGlobalSettings().setThemeColor(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), color.getValue());
    }

    /**
     * Maps a stored theme index to its style resource via ThemeColor.fromIndex.
     */
    public static int getStyleFromIndex(int index) {
        return ThemeColor.fromIndex(index).getStyle();
    }

    /**
     * Returns R.style.x2 when resetLockState() is true or no user is signed in. Otherwise it uses
     * the theme saved for the current user code.
     */
    public static int getCurrentStyle(Context context) {
        if (YYWCloudOfficeApplication.getInstance().resetLockState()) {
            return R.style.x2;
        }

        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            return R.style.x2;
        }
        // This reads the same per-user key that saveTheme writes.
        int current = SettingManager.getInstance().getGlobalSettings().getThemeColor(YYWCloudOfficeApplication.getInstance().getCurrentUserCode());
        return ThemeColor.fromIndex(current).getStyle();
    }

    /**
     * A null group counts as "0". Otherwise the group's theme value must be a decimal integer
     * string, or Integer.parseInt throws NumberFormatException.
     */
    public static int parseStyleValue(Context context, AccountManager2.AccountGroup currentGroup) {
        String styleString = currentGroup == null ? "0" : currentGroup.getThemeValue();
        return Integer.parseInt(styleString);
    }

    /**
     * Compares the current group's theme value with the color's value. It is false when no user is
     * signed in.
     */
    public static boolean isThemeSelected(Context context, ThemeColor color) {
        AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (current == null) {
            return false;
        }
        return parseStyleValue(context, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup()) == toColorValue(color);
    }

    /**
     * With no user signed in, this falls back to ORANGE's value, not to a style resource.
     */
    public static int getUserStyle(Context context) {
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null) {
            return ThemeColor.ORANGE.getValue();
        }
        return parseStyleValue(context, YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup());
    }

    public static int toColorValue(ThemeColor color) {
        return color.getValue();
    }

    /**
     * The current group's theme value takes precedence over the theme saved in global settings.
     * Every other path, including a user with no current group, defers to getCurrentStyle.
     */
    public static int getEffectiveStyle(Context context) {
        if (YYWCloudOfficeApplication.getInstance().resetLockState()) {
            return getCurrentStyle(context);
        }
        AccountManager2 current = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (current != null) {
            AccountManager2.AccountGroup accountInfo = current.getCurrentGroup();
            if (accountInfo != null) {
                // Here the group's value is read as an index into ThemeColor, whereas
                // isThemeSelected compares it with ThemeColor values.
                return getStyleFromIndex(Integer.parseInt(accountInfo.getThemeValue()));
            } else {
                return getCurrentStyle(context);
            }
        } else {
            return getCurrentStyle(context);
        }
    }

    public static void saveAccountInfo(AccountManager2.AccountGroup accountInfo) {
        SettingManager.getInstance().getOrgSettings().saveLastGroup(accountInfo);
    }

    public static void saveMeSettings(ReceiverInfo geninfo) {
        SettingManager.getInstance().getOrgSettings().saveCompanyReceiver(geninfo);
    }

    public static void saveMeInfo(FileInfo fileInfo) {
        SettingManager.getInstance().getOrgSettings().saveCompanyOwner(fileInfo);
    }

    public static FileInfo getMeInfo() {
        return SettingManager.getInstance().getOrgSettings().getCompanyOwner();
    }

    public static String getCurrentUserId() {
        return com.melverel.cloudoffice.Util.AccountUtil.getCurrentUserId();
    }


    /**
     * Stores uid under the key given as token in the dynamic settings.
     */
    public static void putPreference(String token, String uid) {
        SettingManager.getInstance().getDynamicSettings().putValue(token, uid);
    }

    public static String getPreference(String token) {
        return SettingManager.getInstance().getDynamicSettings().hasAccount(token);
    }

    @Deprecated
    public static float getAccountFloat() {
        return SettingManager.getInstance().getGlobalSettings().getFontSize();
    }
}
