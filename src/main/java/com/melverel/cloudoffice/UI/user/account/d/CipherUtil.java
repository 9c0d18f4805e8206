package com.melverel.cloudoffice.UI.user.account.d;

import android.content.Context;

import com.android.jni.m115encode;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.DisplayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that hand content and a key to m115encode. A null Context is always replaced by
 * the application context before m115encode runs.
 */
public class CipherUtil {
    public static String encode(Context context, String content, String key) {
        MethodBeat.i(68931);
        // Falls back to the application context, so callers may pass null when they have no
        // Context of their own.
        if (context == null) {
            context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        }
        String result = new m115encode().Encode(context, content, key);
        MethodBeat.o(68931);
        return result;
    }

    public static String encodeWithDeviceId(JSONObject json, String key) {
        MethodBeat.i(68932);
        // A null object gives an empty string without calling encode. Callers therefore cannot
        // tell this apart from an encode that itself returns "".
        if (json == null) {
            MethodBeat.o(68932);
            return "";
        }
        String deviceId = DisplayUtil.getDeviceId(YYWCloudOfficeApplication.getInstance().getApplicationContext());
        try {
            // This overwrites any "device_id" the caller already put in the object, and it changes
            // the caller's JSONObject in place.
            json.put("device_id", deviceId);
        } catch (JSONException ignored) {
            // encode the object without the device id
        }
        // The cast chooses this Context overload; null then falls back to the application context.
        String result = encode((Context) null, json.toString(), key);
        MethodBeat.o(68932);
        return result;
    }

    public static String decode(String content, String key) {
        MethodBeat.i(68933);
        // Always uses the application context, whatever context the caller has.
        String result = decode(YYWCloudOfficeApplication.getInstance().getApplicationContext(), content, key);
        MethodBeat.o(68933);
        return result;
    }

    public static String decode(Context context, String content, String key) {
        MethodBeat.i(68934);
        // Same null fallback as encode, so both directions run with a non-null Context.
        if (context == null) {
            context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        }
        String result = new m115encode().Decode(context, content, key);
        MethodBeat.o(68934);
        return result;
    }
}
