/*
 * Stand-in for an unknown helper library's string helper, which no registry serves, under the obfuscated
 * name com.android.b_2 that its callers use: a(resId) = the text of a string resource.
 */
package com.android;

public final class b_2 {

    private b_2() {
    }

    public static String a(int resId) {
        return ResourceHelper.getString(resId);
    }
}
