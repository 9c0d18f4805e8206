package com.melverel.greenDao.json;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 
 *字符串的hashMap转为字符串的json
 */
public class StringMapConverter {
   

    public HashMap<String, String> jsonToMap(String value) {
        MethodBeat.i(33794);
        HashMap<String, String> map = new HashMap<>();
        // Null or empty input yields an empty map, never null.
        if (TextUtils.isEmpty(value)) {
            MethodBeat.o(33794);
            return map;
        }
        try {
            JSONObject object = new JSONObject(value);
            Iterator iterator = object.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // optString turns numbers, booleans, nested objects and arrays into their text
                // form, so the map stays String to String.
                String string = object.optString(key);
                map.put(key, string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33794);
        return map;
    }

   
  
    /**
     * Returns null on failure, for example when hashMap itself is null, so callers must handle
     * null.
     */
    public String mapToJson(HashMap<String, String> hashMap) {
        MethodBeat.i(33795);
        try {
            JSONObject josnobject = new JSONObject();
            for(java.util.Map.Entry<String, String> entry: hashMap.entrySet()) {
                josnobject.put(entry.getKey(), entry.getValue());
            }
            MethodBeat.o(33795);
            return josnobject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(33795);
        return null;
    }
}
