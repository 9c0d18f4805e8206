package com.melverel.cloudoffice.UI.CommonUI.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.BigScreenLoginInfoActivity;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ScanLoginActivity;
import com.melverel.cloudoffice.UI.CommonUI.event.ApiResultEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.zbar.lib.CaptureActivity;

import org.json.JSONObject;

/**
 * Scan-to-login request: sends the scanned content as "uid" and opens a login confirmation screen
 * on success.
 */
public class ScanLoginRequest extends BaseNetworkTask {
    private String baseUrl;

    public ScanLoginRequest(Context context) {
        super(context);
        MethodBeat.i(73920);
        // Sent unencrypted so parseResponse receives the plain response body.
        setEncrypted(false);
        MethodBeat.o(73920);
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        // Any JSON or parse error returns null, which onResult treats like a failed scan.
        MethodBeat.i(73921);
        ApiResultEvent result;
        try {
            JSONObject json = new JSONObject(content);
            result = ApiResultEvent.parse(json, null);
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(73921);
            return null;
        }

        MethodBeat.o(73921);
        return result;
    }

    @Override
    public void onResult(Object data) {
        MethodBeat.i(73922);
        // A finishing activity must not start new screens or show toasts, so the result is
        // dropped.
        if (context instanceof BaseActivity) {
            if (((BaseActivity) context).isFinishing()) {
                MethodBeat.o(73922);
                return;
            }
        }
        if (context == null) {
            MethodBeat.o(73922);
            return;
        }
        if (data != null) {
            ApiResultEvent raw = (ApiResultEvent) data;
            if (raw.isSuccess()) {
                // Only data that reports big screen opens the big-screen screen; a success with
                // null data still goes to ScanLoginActivity.
                if (raw.getData() != null && raw.getData().isBigScreen()) {
                    BigScreenLoginInfoActivity.start(context, raw.getData(), false);
                } else {
                    ScanLoginActivity.start(context, raw.getData());
                }
                // The scanning screen closes only after the next screen has been started.
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).finish();
                }
            } else {
                // On a rejected login the capture screen restarts its scan before the server
                // message is shown.
                if (context instanceof CaptureActivity) {
                    ((CaptureActivity) context).restartScan();
                }
                ToastUtils.show(context, raw.getMessage());
            }

        } else {
            if (context instanceof CaptureActivity) {
                ((CaptureActivity) context).restartScan();
            }
        }
        MethodBeat.o(73922);
    }

    @Override
    public String detach() {
        MethodBeat.i(73923);
        // A base URL taken from the account config map overrides the default endpoint.
        if (!TextUtils.isEmpty(baseUrl)) {
            String url = baseUrl + "api/2.0/prompt.php";
            MethodBeat.o(73923);
            return url;
        }
        String url = buildApiUrl(R.string.cpr);
        MethodBeat.o(73923);
        return url;
    }

    public void toTestDomain(String content) {
        MethodBeat.i(73924);
        // A prefix before "-" selects the base URL from the current account's config map
        if (content.contains("-")) {
            // Example: "abc-123" uses config key "abc" and sends uid "123"; a lone "abc-" splits
            // to one part and is sent unchanged.
            String result[] = content.split("-");
            if (result.length > 1) {
                String config = result[0];
                AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                if (manager != null) {
                    baseUrl = manager.getConfigMap().get(config);
                }
                // Everything after the first "-" is kept, so "a-b-c" sends uid "b-c".
                content = content.substring(content.indexOf("-") + 1);
            }
        }
        params.put("uid", content);
        params.put("scanfrom", "qandroid");
        super.executeRequest(HttpMethod.Get);
        MethodBeat.o(73924);
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }
}
