package com.melverel.cloudoffice.pay.event;

/**
 * The constructor ignores its argument, so building one has no effect.
 */
public class WxPayResultHandler {

    public WxPayResultHandler(com.tencent.mm.opensdk.modelbase.BaseResp baseResp) {
    }
}
