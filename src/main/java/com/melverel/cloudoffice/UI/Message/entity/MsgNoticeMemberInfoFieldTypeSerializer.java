package com.melverel.cloudoffice.UI.Message.entity;

import com.activeandroid.serializer.TypeSerializer;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a String map as a JSON text column.
 */
public class MsgNoticeMemberInfoFieldTypeSerializer extends TypeSerializer {
    @Override
    public Class<?> getDeserializedType() {
        return HashMap.class;
    }

    @Override
    public Class<?> getSerializedType() {
        return String.class;
    }

    //序列化
    @Override
    public Object serialize(Object data) {
        MethodBeat.i(56834);
        String ret = toJsonString(data);
        MethodBeat.o(56834);
        return ret;
    }

    //反序列化
    @Override
    public Object deserialize(Object data) {
        MethodBeat.i(56833);
        HashMap<String, String> map = parseJsonMap(data);
        MethodBeat.o(56833);
        return map;
    }

    /**
     * map转json
     */
    public String toJsonString(Object map) {
        MethodBeat.i(56831);
        if (map == null) {
            MethodBeat.o(56831);
            return null;
        }
        // A map that is not a Map throws ClassCastException here.
        JSONObject jsonObject = new JSONObject((Map) map);
        String jsonString = jsonObject.toString();
        MethodBeat.o(56831);
        return jsonString;
    }

    /**
     * json串转map
     */
    public HashMap<String, String> parseJsonMap(Object obj) {
        MethodBeat.i(56832);
        if (obj == null) {
            MethodBeat.o(56832);
            return null;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The stored value must be a String; anything else throws ClassCastException.
        String json = (String) obj;
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString turns non-string JSON values into their text form.
                String value = jsonObject.getString(key);
                hashMap.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(56832);
        return hashMap;
    }
}
