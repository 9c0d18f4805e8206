/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * In the SDK's obfuscated package com.amap.location.b.e: encode(text) encodes the stored tid (Base64 of
 * its UTF-8 bytes), decode(text) decodes it (null when it is not such a text).
 */
package com.amap.location.b.e;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TidCodec {

    private TidCodec() {
    }

    public static String encode(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
