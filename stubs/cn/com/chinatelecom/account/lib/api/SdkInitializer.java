/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the SDK start-up keeps the app id and secret.
 */
package cn.com.chinatelecom.account.lib.api;

import android.content.Context;

public class SdkInitializer {

    private static String sAppId;

    public SdkInitializer() {
    }

    public void init(Context context, String appId, String appSecret) {
        sAppId = appId;
    }
}
