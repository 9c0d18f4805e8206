package com.melverel.cloudoffice.UI.circle.pay;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果
 */
public class PaymentResult extends PayBaseModel {

    /**
     * 当前空间名称
     */
    private String name;

    /**
     * 当前空间描述
     */
    private String desc;

    /**
     * 当前空间到期时间
     */
    private String expire;

    public PaymentResult() {

    }

    /**
     * "state" is read as a string and parsed, so only a case-insensitive "true" marks the result
     * selected. A boolean JSON value is accepted because getString converts it.
     */
    public PaymentResult(JSONObject json) throws JSONException {

        if (json == null) {
            throw new JSONException("result json is null");
        }

        if (json.has("state")) {
            setSelected(Boolean.parseBoolean(json.getString("state")));
        }
        if (json.has("message")) {
            setTitle(json.getString("message"));
        }
        if (json.has("data")) {
            json = json.getJSONObject("data");
            if (json.has("name")) {
                name = json.getString("name");
            }
            if (json.has("desc")) {
                desc = json.getString("desc");
            }
            if (json.has("expire")) {
                expire = json.getString("expire");
            }
        }
    }


    /**
     * 根据code返回对应的错误提示信息
     *
     * @param code 错误代码
     */
    public static String getErrorMessage(String code) {

        // Unknown or null codes fall back to this generic message. Each check is independent, so
        // if two matched, the later one would win; the codes are distinct, so at most one matches.
        int resId = R.string.c3h;

        if ("4000".equals(code)) {
            resId = R.string.c32;
        }
        if ("4001".equals(code)) {
            resId = R.string.c33;
        }
        if ("4003".equals(code)) {
            resId = R.string.c34;
        }
        if ("4004".equals(code)) {
            resId = R.string.c35;
        }
        if ("4005".equals(code)) {
            resId = R.string.c36;
        }
        if ("4006".equals(code)) {
            resId = R.string.c37;
        }
        if ("4010".equals(code)) {
            resId = R.string.c38;
        }
        if ("6000".equals(code)) {
            resId = R.string.c39;
        }
        if ("6001".equals(code)) {
            resId = R.string.c3_;
        }
        if ("6002".equals(code)) {
            resId = R.string.c3a;
        }

        if ("00115".equals(code)) {
            resId = R.string.c31;
        }
        return YYWCloudOfficeApplication.getInstance().getString(resId);
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpire() {
        return expire;
    }
}
