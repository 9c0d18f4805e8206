package com.melverel.cloudoffice.UI.circle.pay;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMapUtils {

    /**
     * Does nothing if either argument is null. Existing map entries with the same key are
     * overwritten. Any failure partway through is logged and leaves the entries already copied in
     * the map.
     */
    public static void putJsonIntoMap(JSONObject json, Map<String, String> dataMap) {
        if (json == null || dataMap == null) {
            return;
        }
        try {
            Iterator<String> list = json.keys();
            while (list.hasNext()) {
                String key = list.next();
                dataMap.put(key, json.getString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Malformed JSON is logged and leaves the map unchanged.
     */
    public static void putJsonStringIntoMap(String jsonString, Map<String, String> dataMap) {
        try {
            JSONObject json = new JSONObject(jsonString);
            putJsonIntoMap(json, dataMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
