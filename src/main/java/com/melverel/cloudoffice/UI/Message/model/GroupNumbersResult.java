package com.melverel.cloudoffice.UI.Message.model;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Looks up codeKey in the "numbers_code" object; numbers is given by the caller, not parsed.
 */
public class GroupNumbersResult extends com.melverel.cloudoffice.Base.New.JsonResponse {

    private List<String> numbers;
    // numbers_code 中 codeKey 对应的值
    private String code3;
    // 在 numbers_code 中查询用的键
    private String codeKey;
    private String tid;

    public List<String> getNumbers() {
        return numbers;
    }

    public String getTid() {
        return tid;
    }

    public GroupNumbersResult(List<String> numbers, String codeKey) {
        this.numbers = numbers;
        this.codeKey = codeKey;
    }


    public GroupNumbersResult(boolean state, int errcode, String error, List<String> numbers, String codeKey) {
        super(state, errcode, error);
        this.numbers = numbers;
        this.codeKey = codeKey;
    }

    @Override
    protected void parseData(JSONObject json) {
        // code3 keeps its prior value (null) when "numbers_code" is missing or codeKey is empty; a
        // missing key inside it yields an empty string.
        JSONObject json1 = json.optJSONObject("numbers_code");
        if (json1 != null) {
            if (!TextUtils.isEmpty(codeKey)) {
                code3 = json1.optString(codeKey);
            }
        }

        tid = json.optString("tid");
    }



}
