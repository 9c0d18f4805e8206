package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.regex.Pattern;

public final class RegexValidator {

    public static final boolean isDigits(String str) {
        MethodBeat.i(89378);
        boolean result = matchesRegex("^[0-9]*$", str);
        MethodBeat.o(89378);
        return result;
    }

    public static boolean isLetters(String str) {
        MethodBeat.i(89379);
        boolean result = matchesRegex("^[a-zA-Z]*$", str);
        MethodBeat.o(89379);
        return result;
    }

    /**
     * 检查密码是否为弱密码
     */
    public static boolean isWeakPassword(String password) {
        MethodBeat.i(89380);
        // Empty, shorter than 8, all digits or all letters counts as weak; "abc12345" passes.
        boolean result = (TextUtils.isEmpty(password) || password.length() < 8 || isDigits(password) || isLetters(password));
        MethodBeat.o(89380);
        return result;
    }

    public static boolean isInvalidPassword(String password) {
        MethodBeat.i(89381);
        // Same rules as isWeakPassword plus a maximum length of 20.
        boolean result = (TextUtils.isEmpty(password) || password.length() < 8 || isDigits(password) || isLetters(password) || password.length() > 20);
        MethodBeat.o(89381);
        return result;
    }

    private static final boolean matchesRegex(String pattern, String str) {
        MethodBeat.i(89382);
        // The pattern is compiled on every call, and a null str throws.
        boolean result = Pattern.compile(pattern).matcher(str).matches();
        MethodBeat.o(89382);
        return result;
    }
}
