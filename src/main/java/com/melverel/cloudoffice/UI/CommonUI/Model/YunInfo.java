package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class YunInfo extends JsonResponse {
    private long expireTime;
    private String couponName;
    private int couponPrice;
    private String smsName;
    private int smsPrice;
    private long coupon;

    public YunInfo() {
    }

    public YunInfo(boolean state, int errorCode, String errorMessage) {
        super(state, errorCode, errorMessage);
    }

    @Override
    protected void parseData(JSONObject json) throws JSONException {
        MethodBeat.i(74550);


        // getLong throws when the expire field is absent, so a response without it fails to parse;
        // the other fields are optional and keep their defaults.
        expireTime = json.getLong("yun_expire") * 1000L;

        JSONObject couponObject = json.optJSONObject("yun_coupon");
        if (couponObject != null) {
            couponName = couponObject.optString("name");
            couponPrice = couponObject.optInt("price");
        }
        JSONObject smsObject = json.optJSONObject("yun_sms");
        if (smsObject != null) {
            smsName = smsObject.optString("name");
            smsPrice = smsObject.optInt("price");
        }
        coupon = json.optLong("coupon");
        MethodBeat.o(74550);
    }


    public int getCouponPrice() {
        return couponPrice;
    }


    public long getExpireTime() {
        return expireTime;
    }

    /**
     * A time equal to now already counts as expired.
     */
    public boolean isExpired() {
        MethodBeat.i(74551);
        boolean b = expireTime <= System.currentTimeMillis();
        MethodBeat.o(74551);
        return b;
    }


    public long getCoupon() {
        return this.coupon;
    }
}
