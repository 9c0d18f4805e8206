/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * A MAC address (e.g. a Wi-Fi BSSID "aa:bb:cc:dd:ee:ff") as a number; 0 for anything else.
 */
package com.amap.location.device.util;

public final class StringToLong {

    private StringToLong() {
    }

    public static long toLong(String mac) {
        if (mac == null) {
            return 0L;
        }
        String hex = mac.replace(":", "").replace("-", "");
        if (hex.isEmpty() || hex.length() > 16) {
            return 0L;
        }
        try {
            return Long.parseUnsignedLong(hex, 16);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
