package com.melverel.cloudoffice.pay.api;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付器
 *
 */
public class WeixinPayTask extends PayTaskBase {
    String orderInfo;
    final IWXAPI api;

    public WeixinPayTask(Context ac, String json) {
        super(ac);
        orderInfo = json;
        api = WXAPIFactory.createWXAPI(ac, "YOUR_WX_APP_ID");
    }

    /**
     * Only hands the request to WeChat and always returns null, so the callback never receives a
     * payment result.
     */
    @Override
    protected String execute() {
        PayParams p = PayParams.fromJson(orderInfo);
        if (p != null) {
            PayReq req = new PayReq();
            req.appId = p.appId;
            req.partnerId = p.partnerId;
            req.prepayId = p.prepayId;
            req.packageValue = p.packageValue;
            req.nonceStr = p.nonceStr;
            req.timeStamp = p.timeStamp;
            req.sign = p.sign;

            // Registers the app id taken from the order JSON, not the one passed to createWXAPI.
            api.registerApp(req.appId);
            api.sendReq(req);

        }

        return null;
    }
}
