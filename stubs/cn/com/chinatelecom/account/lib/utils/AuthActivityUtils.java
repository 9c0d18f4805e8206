/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * helpers of the sign-in web page: the JavaScript callbacks and the data handed to the page. The page's
 * encrypted data cannot be read without the service, so parseDataString gives null.
 */
package cn.com.chinatelecom.account.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import cn.com.chinatelecom.account.lib.model.AuthResultBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

public final class AuthActivityUtils {

    private AuthActivityUtils() {
    }

    public static JSONObject getJsCallbackObject(int result, String data, String extra, String msg,
                                                 String networkInfo, boolean isGateway, String phoneInfo) {
        JSONObject object = new JSONObject();
        try {
            object.put("result", result);
            object.put("data", data);
            object.put("extra", extra);
            object.put("msg", msg);
            object.put("network", networkInfo);
            object.put("gateway", isGateway);
            object.put("phoneInfo", phoneInfo);
        } catch (JSONException e) {
            return null;
        }
        return object;
    }

    public static void jsCallBack(Context context, final String js, final WebView webView, long delayMillis) {
        if (webView == null || js == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> webView.loadUrl(js), delayMillis);
    }

    public static String getUserAgentStringParams(Map params) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Object key : params.keySet()) {
                sb.append(' ').append(key).append('/').append(params.get(key));
            }
        }
        return sb.toString();
    }

    public static String initDataJsonObject(Context context, String appId, String hasAt, String sign) {
        JSONObject object = new JSONObject();
        try {
            object.put("appId", appId);
            object.put("hasAt", hasAt == null ? "" : hasAt);
            object.put("sign", sign);
            object.put("packageName", context.getPackageName());
        } catch (JSONException e) {
            return "{}";
        }
        return object.toString();
    }

    public static JSONObject parseDataString(String data, String appSecret) {
        return null;
    }

    public static AuthResultBean parse(JSONObject object) {
        if (object == null) {
            return null;
        }
        AuthResultBean bean = new AuthResultBean();
        bean.result = object.optInt("result", -7999);
        bean.msg = object.optString("msg", StateCodeDescription.getCodeDescription(bean.result));
        bean.accessToken = object.optString("accessToken", null);
        bean.openId = object.optString("openId", null);
        bean.desenPhone = object.optString("desenPhone", null);
        return bean;
    }

    public static boolean existToken(List loginList, String openId) {
        return loginList != null && openId != null && loginList.contains(openId);
    }
}
