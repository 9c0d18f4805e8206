package com.melverel.cloudoffice.pay.wechat;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.tencent.mm.opensdk.f.a_2;
import com.tencent.mm.opensdk.f.d_2;

public class WxInstallChecker {
    /**
     * True only when WeChat is installed and the second API check also passes.
     */
    public static boolean isWeixinAppInstalled(Context context) {
        MethodBeat.i(91497);
        // The app id string must match the one registered for the WeChat SDK.
        a_2 api = d_2.a(context, "YOUR_WECHAT_APP_ID");
        boolean installedAndSupport = api.a() && api.b();
        MethodBeat.o(91497);
        return installedAndSupport;
    }
}
