package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Carries a key and value pair supplied by the caller. The parsed "data" int is stored but has no
 * getter.
 */
public class KeyValueResult extends BaseJsonModel {

    private int data;

    private String key;

    private String value;

    public KeyValueResult(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    protected void parseObject(JSONObject jSONObject) {
        MethodBeat.i(83342);
        this.data = jSONObject.optInt("data");
        MethodBeat.o(83342);
    }

    public String getKey() {
        return this.key;
    }

    public String getValue() {
        return this.value;
    }
}
