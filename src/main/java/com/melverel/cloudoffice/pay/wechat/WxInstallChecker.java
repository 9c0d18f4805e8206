package com.melverel.cloudoffice.pay.wechat;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxInstallChecker {
    /**
     * True only when WeChat is installed and the second API check also passes.
     */
    public static boolean isWeixinAppInstalled(Context context) {
        MethodBeat.i(91497);
        // The app id string must match the one registered for the WeChat SDK.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean installedAndSupport = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        MethodBeat.o(91497);
        return installedAndSupport;
    }
}
