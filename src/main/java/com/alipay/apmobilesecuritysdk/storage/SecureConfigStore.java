package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import com.alipay.storage.ConfigReader;
import com.alipay.storage.ExternalStorage;
import com.alipay.storage.SharedPrefs;
import com.alipay.common.util.StringUtil;
import com.alipay.crypto.AesCrypto;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class SecureConfigStore
{
    public static String getSecureValue(Context context, String module, String key) {
        MethodBeat.i(9655);
        String value = null;
        if (context == null || StringUtil.isBlank(module) || StringUtil.isBlank(key)) {
            MethodBeat.o(9655);
            return null;
        }
        try {
            String encoded = SharedPrefs.getString(context, module, key, "");
            if (!StringUtil.isBlank(encoded)) {
                final String keyHex = AesCrypto.unscramble();
                value = AesCrypto.decrypt(keyHex, encoded);
            } else {
                MethodBeat.o(9655);
                return null;
            }
        } catch (Throwable ignored) {
        }
        MethodBeat.o(9655);
        return value;
    }

    public static synchronized String readConfigValue(String key, String jsonKey) {
        MethodBeat.i(9658);
        if (StringUtil.isBlank(key) || StringUtil.isBlank(jsonKey)) {
            MethodBeat.o(9658);
            return null;
        }
        try {
            final String rawValue = ConfigReader.readConfig(key);
            if (!StringUtil.isBlank(rawValue)) {
                final JSONObject jsonObject = new JSONObject(rawValue);
                final String encoded = jsonObject.getString(jsonKey);
                if (StringUtil.isBlank(encoded)) {
                    MethodBeat.o(9658);
                    return null;
                }
                final String keyHex = AesCrypto.unscramble();
                final String plain = AesCrypto.decrypt(keyHex, encoded);
                MethodBeat.o(9658);
                return plain;
            }
        } catch (Throwable ignored) {
        }
        MethodBeat.o(9658);
        return null;
    }

    public static void putSecureValue(Context context, String module, String key, String value) {
        MethodBeat.i(9656);
        if (StringUtil.isBlank(module) || StringUtil.isBlank(key) || context == null) {
            MethodBeat.o(9656);
            return;
        }
        try {
            // encrypt for SharedPrefs
            final String keyHex = AesCrypto.unscramble();
            final String enc = AesCrypto.encrypt(keyHex, value);
            final HashMap<String, String> map = new HashMap<String, String>();
            map.put(key, enc);
            SharedPrefs.putAll(context, module, map);
        } catch (Throwable ignored) {
        }
        MethodBeat.o(9656);
    }

    // Builds the updated JSON, then clears the system property and deletes the copy on external storage.
    public static synchronized void writeConfigValue(String name, String key, String value) {
        MethodBeat.i(9657);
        if (StringUtil.isBlank(name) || StringUtil.isBlank(key)) {
            MethodBeat.o(9657);
            return;
        }
        try {
            final String rawValue = ConfigReader.readConfig(name);
            JSONObject jsonObject = new JSONObject();
            if (StringUtil.isNotBlank(rawValue)) {
                try {
                    jsonObject = new JSONObject(rawValue);
                } catch (Exception ignored) {
                    jsonObject = new JSONObject();
                }
            }
            final String keyHex = AesCrypto.unscramble();
            final String enc = AesCrypto.encrypt(keyHex, value);
            jsonObject.put(key, enc);
            jsonObject.toString();
            try {
                System.clearProperty(name);
            } catch (Throwable ignored) {
            }
            if (ExternalStorage.isExternalStorageMounted()) {
                final String path = ".SystemConfig" + File.separator + name;
                try {
                    if (ExternalStorage.isExternalStorageMounted()) {
                        final File file = new File(Environment.getExternalStorageDirectory(), path);
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
        MethodBeat.o(9657);
    }
}
