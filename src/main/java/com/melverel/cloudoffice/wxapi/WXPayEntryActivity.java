package com.melverel.cloudoffice.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.matrix.trace.core.MethodBeat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.TransparentBaseThemeActivity;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.event.PayRefreshEvent;
import com.melverel.cloudoffice.pay.event.WxPayResultHandler;

import de.greenrobot.event.EventBus;

/**
 * Receives WeChat pay results. Only pay-type responses close the activity; other responses leave
 * it open.
 */
public class WXPayEntryActivity extends TransparentBaseThemeActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(89059);
        super.onCreate(savedInstanceState);

        // Registered here and removed in onDestroy; the two calls must stay paired.
        AppManager.getInstance().addActivity(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        MethodBeat.o(89059);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(89060);
        super.onNewIntent(intent);

        setIntent(intent);
        wxApi.handleIntent(intent, this);
        MethodBeat.o(89060);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        MethodBeat.i(89061);
        Logger.debug("onPayFinish, errCode = " + resp.errCode);
        // 5: response type of a WeChat pay request
        if (resp.getType() == 5) {
            // Fallback message for every errCode other than 0 and -2.
            int stringId = R.string.d9h;

            switch (resp.errCode) {
                case 0:
                    stringId = R.string.c3n;
                    // Only success posts the result event. The failure paths below do not post it.
                    EventBus.getDefault().post(new WxPayResultHandler(resp));
                    break;
                case -2:
                    stringId = R.string.dgc;
                    break;
                default:
                    break;
            }

            // Failures show a toast and post a refresh. Success does neither, so the posted result
            // event is the only success signal.
            if (resp.errCode != 0) {
                ToastUtils.showResString(this, stringId);
                PayRefreshEvent.postRefresh();
            }
            finish();
        }
        MethodBeat.o(89061);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(89062);
        // Removed before super.onDestroy(), mirroring the add in onCreate.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
        MethodBeat.o(89062);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
