/*
 * Base for third-party helpers that load a user profile and choose avatar URLs for it.
 */
package com.melverel.cloudoffice.UI.user.login.util;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;

public abstract class ThirdHelper {

    public abstract void fetchUserInfo(String provider, AuthInfo authInfo);

    /**
     * Fills the small, medium and original slots from the first non-empty argument, in the orders
     * 1,2,3 / 2,1,3 / 3,2,1. It returns null only when all three are empty. Example: ("a", "",
     * "c") gives {"a", "a", "c"}.
     */
    protected String[] resolveNames(String avatar1, String avatar2, String avatar3) {
        String[] results = new String[3];
        if (!TextUtils.isEmpty(avatar1)) {
            results[0] = avatar1;
        } else if (!TextUtils.isEmpty(avatar2)) {
            results[0] = avatar2;
        } else if (!TextUtils.isEmpty(avatar3)) {
            results[0] = avatar3;
        } else {
            return null;
        }
        if (!TextUtils.isEmpty(avatar2)) {
            results[1] = avatar2;
        } else if (!TextUtils.isEmpty(avatar1)) {
            results[1] = avatar1;
        } else if (!TextUtils.isEmpty(avatar3)) {
            results[1] = avatar3;
        } else {
            return null;
        }
        if (!TextUtils.isEmpty(avatar3)) {
            results[2] = avatar3;
        } else if (!TextUtils.isEmpty(avatar2)) {
            results[2] = avatar2;
        } else if (!TextUtils.isEmpty(avatar1)) {
            results[2] = avatar1;
        } else {
            return null;
        }
        return results;
    }

}
