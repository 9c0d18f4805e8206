/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * Under the obfuscated name com.amap.location.b.e.g: macToLong(mac) = the MAC address as a number.
 */
package com.amap.location.b.e;

import com.amap.location.device.util.StringToLong;

public final class g {

    private g() {
    }

    public static long macToLong(String mac) {
        return StringToLong.toLong(mac);
    }
}
