/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the address of the sign-in page, none here (the activity then opens its local page).
 */
package cn.com.chinatelecom.account.lib.core;

public final class AuthConfig {

    private AuthConfig() {
    }

    public static String getAuthUrl() {
        return null;
    }
}
