/*
 * Stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi.IWXAPI), which no registry serves.
 * Obfuscated names the callers use: a() = isWXAppInstalled, b() = getWXAppSupportAPI,
 * a(appId) = registerApp, a(req) = sendReq.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean a(String appId);

    boolean sendReq(BaseReq req);

    boolean a(BaseReq req);

    boolean isWXAppInstalled();

    boolean a();

    int getWXAppSupportAPI();

    int b();
}
