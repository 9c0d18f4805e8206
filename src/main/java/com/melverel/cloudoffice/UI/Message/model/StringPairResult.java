package com.melverel.cloudoffice.UI.Message.model;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * 字符串键值对返回码
 *
 */

public class StringPairResult extends JsonResponse {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public StringPairResult() {
    }

    public StringPairResult(boolean state, int code,
                            String message) {
        super(state, code, message);
    }

    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {

    }

    private String memberId;
    private String remark;

    public String getNickname() {
        return remark;
    }

    public String getUid() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
