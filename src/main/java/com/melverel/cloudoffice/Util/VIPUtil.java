package com.melverel.cloudoffice.Util;

/**
 * Membership levels: 0 is an ordinary member, any higher level a VIP.
 */
public class VIPUtil {

    public static boolean isVip(int level) {
        return level > 0;
    }
}
