package com.melverel.cloudoffice.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melverel.auth.event.WeChatAuthResultEvent;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.event.WechatAuthCodeEvent;
import com.melverel.cloudoffice.UI.user.account.util.AccountLogger;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

/**
 * Entry point WeChat opens to return the result of a request this app sent. Every path through
 * onReq and onResp ends in finish(), so the activity never stays on screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(89055);
        super.onCreate(savedInstanceState);

        // The handler must exist before handleIntent runs, because handleIntent calls back into
        // onReq/onResp synchronously with this activity as the handler.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
        MethodBeat.o(89055);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MethodBeat.i(89056);
        super.onNewIntent(intent);

        // Replacing the stored intent keeps getIntent() consistent with the response being handled
        // when the existing instance is reused.
        setIntent(intent);
        // A reused instance gets the new response only here; onCreate does not run again.
        wxApi.handleIntent(intent, this);
        MethodBeat.o(89056);
    }

    @Override
    public void onReq(BaseReq req) {
        MethodBeat.i(89057);
        // Incoming requests from WeChat are not handled; the activity closes right away.
        finish();
        MethodBeat.o(89057);
    }

    @Override
    public void onResp(BaseResp resp) {
        MethodBeat.i(89058);

        // 0 means no toast; the non-auth branch only shows a message when this becomes a real
        // string id.
        int result = 0;
        Logger.debug("WXEntryActivity", "onResp, resp=" + resp.transaction);
        Logger.debug("WXEntryActivity", "onResp, resp.errCode=" + resp.errCode);
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;

            switch (authResp.errCode) {
                case 0:
                    String code = authResp.code;
                    AccountLogger.log("微信授权成功");
                    // A success code with an empty auth code is reported as a failure, with the
                    // same message as errCode -4.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showResString(this, R.string.wa);
                        WeChatAuthResultEvent.post(false, getString(R.string.wa));
                    } else {
                        // Both events fire on success, and the code travels as the result's
                        // message.
                        WechatAuthCodeEvent.post(code);
                        WeChatAuthResultEvent.post(true, code);
                    }
                    break;

                case -4:
                    ToastUtils.showResString(this, R.string.wa);
                    WeChatAuthResultEvent.post(false, getString(R.string.wa));
                    break;

                default:
                    // Any other errCode, including -2, posts a failure with a null message and
                    // shows no toast.
                    WeChatAuthResultEvent.post(false, null);
            }

            finish();
        } else {
            switch (resp.errCode) {
                case 0:
                    result = R.string.dg_;
                    break;
                case -2:
                    // errCode -2 leaves result at 0, so that outcome closes silently.
                    result = 0;
                    break;
                case -4:
                    result = R.string.wa;
                    break;
                default:
                    result = R.string.dg9;
                    break;
            }

            if (result != 0) {
                ToastUtils.show(this, getString(result));
            }

            finish();
        }
        MethodBeat.o(89058);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
