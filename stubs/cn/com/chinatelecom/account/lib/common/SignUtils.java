/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the signature sent with a request: HMAC-SHA256 (hex) of the package name keyed by the app secret.
 */
package cn.com.chinatelecom.account.lib.common;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(Context context, String appSecret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            byte[] key = appSecret == null || appSecret.isEmpty() ? new byte[1] : appSecret.getBytes(StandardCharsets.UTF_8);
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] digest = mac.doFinal(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
