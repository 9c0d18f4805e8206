/*
 * Stand-in for China Unicom's one-tap login SDK (com.unicom.xiaowo.login.UniAuthHelper), which no registry
 * serves. There is no Unicom service here: getLoginToken answers, on the main thread, a JSON result
 * {"resultCode":1,"resultMsg":"not signed in","resultData":""} (no token).
 */
package com.unicom.xiaowo.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAuthHelper {

    private static UniAuthHelper instance;

    private UniAuthHelper() {
    }

    public static synchronized UniAuthHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UniAuthHelper();
        }
        return instance;
    }

    public void getLoginToken(String appId, String appKey, String accessCode, ResultListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", 1);
            result.put("resultMsg", "not signed in");
            result.put("resultData", "");
        } catch (JSONException ignored) {
            // constant keys
        }
        String text = result.toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(text));
    }
}
