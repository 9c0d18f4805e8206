/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * a POST to the service gives no answer (null).
 */
package cn.com.chinatelecom.account.lib.net;

import android.content.Context;

import java.util.Map;

public final class CommonRequest {

    private CommonRequest() {
    }

    public static String requestPost(Context context, String url, String appId, String appSecret, Map headParams,
                                     Map bodyParams) {
        return null;
    }
}
