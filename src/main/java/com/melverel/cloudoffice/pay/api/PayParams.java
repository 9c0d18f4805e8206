package com.melverel.cloudoffice.pay.api;

import org.json.JSONObject;

/**
 * 微信支付参数
 *
 */
public class PayParams {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String packageValue;
    public String timeStamp;
    public String sign;

    /**
     * Returns null for null or malformed JSON. Missing keys become empty strings through
     * optString, so a returned object may still lack fields.
     */
    public static PayParams fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject j = new JSONObject(json);
            PayParams p = new PayParams();
            p.appId = j.optString("appid");
            p.partnerId = j.optString("partnerid");
            p.prepayId = j.optString("prepayid");
            p.nonceStr = j.optString("noncestr");
            p.timeStamp = j.optString("timestamp");
            p.packageValue = j.optString("package");
            p.sign = j.optString("sign");
            return p;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        // The text includes the sign value.
        return "WeixinPayReq [appId=" + appId + ", partnerId="
                + partnerId + ", prepayId=" + prepayId + ", nonceStr=" + nonceStr
                + ", timeStamp=" + timeStamp + ", packageValue=" + packageValue
                + ", sign=" + sign + "]";
    }
}
