package com.melverel.cloudoffice.UI.Message.model;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Reads the value for key out of "numbers_code" into code4; title only comes from the constructor.
 */
public class NumbersCodeResult extends com.melverel.cloudoffice.Base.New.JsonResponse {
    private String key;// 在 numbers_code 中查询用的键
    private String title;
    private String code4;

    public NumbersCodeResult(String title, String key) {
        this.title = title;
        this.key = key;
    }


    public NumbersCodeResult(boolean state, int errcode, String error, String title, String key) {
        super(state, errcode, error);
        this.title = title;
        this.key = key;
    }


    @Override
    protected void parseData(JSONObject json) {
        // Without "numbers_code" or with an empty key, code4 stays null; a key absent from the
        // object gives an empty string instead.
        JSONObject json1 = json.optJSONObject("numbers_code");
        if (json1 != null) {
            if (!TextUtils.isEmpty(key)) {
                code4 = json1.optString(key);
            }
        }
    }

    public String getKey() {
        return key;
    }

    public String getCode4() {
        return code4;
    }
}
