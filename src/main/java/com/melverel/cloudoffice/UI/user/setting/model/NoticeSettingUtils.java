package com.melverel.cloudoffice.UI.user.setting.model;

/**
 * Which unread notice counts the notify group (the comma-separated tags of {@link NoticeSetting})
 * lets through: N801001 task, N801008 calendar, N801011 news and N801003 system notices.
 */
public class NoticeSettingUtils {

    public static boolean showsN801001(String flags) {
        return flags != null && NoticeSetting.hasTaskTag(flags);
    }

    public static boolean showsN801008(String flags) {
        return flags != null && NoticeSetting.hasCalendarTag(flags);
    }

    public static boolean showsN801011(String flags) {
        return flags != null && NoticeSetting.hasNewsTag(flags);
    }

    public static boolean showsN801003(String flags) {
        return flags != null && NoticeSetting.hasSystemTag(flags);
    }
}
