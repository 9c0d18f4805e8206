package com.melverel.cloudoffice.UI.user.account.entity;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSign extends TaskResult {

    public String sign;

    public AccountSign() {
        super();
    }

    /**
     * The JSON is parsed again here to read "sign". If the key is missing, sign is "".
     */
    public AccountSign(String json) throws JSONException {
        super(json);
        JSONObject obj = new JSONObject(json);
        sign = obj.optString("sign");
    }
}
