package com.melverel.cloudoffice.Util;

/**
 * Membership levels: 0 is an ordinary member, any higher level a VIP.
 */
public class VIPUtil {

    public static boolean isVip(int level) {
        return level > 0;
    }

    /**
     * A level above the first VIP level is a super VIP.
     */
    public static boolean isSvip(int level) {
        return level > 1;
    }

    /**
     * The badge of a level; the app keeps one badge set, so every size uses the same picture.
     */
    public static int getVipIcon(int level) {
        return AccountUtil.getGroupIconRes(level);
    }

    public static int getVipIconSmall(int level) {
        return getVipIcon(level);
    }

    public static int getVipIconLarge(int level) {
        return getVipIcon(level);
    }
}
