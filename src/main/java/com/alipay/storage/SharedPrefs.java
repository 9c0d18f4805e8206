package com.alipay.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Map;

public final class SharedPrefs {
    public static void putAll(Context context, String configName, Map<String, String> valueMap) {
        MethodBeat.i(9394);
        SharedPreferences.Editor editor = context.getSharedPreferences(configName, 0).edit();
        if (editor != null) {
            for (String key : valueMap.keySet()) {
                editor.putString(key, valueMap.get(key));
            }
            editor.commit();
        }
        MethodBeat.o(9394);
    }

    public static String getString(Context context, String configName, String confKey, String confValue) {
        MethodBeat.i(9395);
        SharedPreferences sharedPreferences = context.getSharedPreferences(configName, 0);
        String string = sharedPreferences.getString(confKey, confValue);
        MethodBeat.o(9395);
        return string;
    }
}
