package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.ToggleResponse;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.config.SettingManager;

import org.json.JSONObject;

/**
 * 日记检查访问权限接口
 */

public class SecretTokenCheckRequest extends RxHttpTask {

    String column;

    public SecretTokenCheckRequest(Context context, String column) {
        super(context);
        MethodBeat.i(88324);
        params.put("method", "check_secret_token");
        // The token is sent only when one is stored; "column" is always sent, even if null.
        if (!TextUtils.isEmpty(SettingManager.getInstance().getDiarySettings().getToken())) {
            params.put("token", SettingManager.getInstance().getDiarySettings().getToken());
        }

        params.put("client", "android");
        //所在栏目
        params.put("column", column);
        this.column = column;
        MethodBeat.o(88324);
    }

    @Override
    protected com.melverel.cloudoffice.Base.http.HttpMethod getMethod() {
        return com.melverel.cloudoffice.Base.http.HttpMethod.Get;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(88327);
        // The buffer is filled but never returned; the URL comes from ApiUrls.
        StringBuffer url = new StringBuffer();
        url.append(YYWCloudOfficeApplication.getInstance().getApplicationContext().getString(R.string.awr));
        String result = ApiUrls.getInstance().getResourceUrl(R.string.awr);
        MethodBeat.o(88327);
        return result;
    }

    /**
     * Visible means "en" == 1. Enabled needs visible plus either the server's need_passwd == 1 or
     * the local password setting. Example: en=1, need_passwd=0, local setting on gives enabled
     * true; en=0 gives false whatever the other values.
     */
    protected ToggleResponse parseCheckResult(int httpCode, String body) {
        MethodBeat.i(88325);
        ToggleResponse response = new ToggleResponse();
        try {
            JSONObject json = new JSONObject(body);
            boolean canAccess = json.optBoolean("state");
            response.setState(canAccess);
            response.setMessage(json.optString("message"));
            response.setCode(json.optInt("code"));
            response.setVisible(json.optInt("en") == 1);
            //需要写密码
            boolean isPasswdRequired = json.optInt("need_passwd") == 1;
            //用户本地设置需要输入密码或者需要输入密码
            response.setEnabled(response.getVisible() && isPasswdRequired
                    || (response.getVisible()
                    && SettingManager.getInstance().getDiarySettings().isPasswdRequired()));
        } catch (Exception e) {
            response.setState(false);
            response.setCode(0);
            response.setMessage(context.getResources().getString(R.string.c26));
        }
        MethodBeat.o(88325);
        return response;
    }

    @Override
    protected Object parseFailure(int statusCode, String body) {
        MethodBeat.i(88328);
        ToggleResponse response = createErrorResult(statusCode, body);
        MethodBeat.o(88328);
        return response;
    }

    @Override
    protected Object parseSuccess(int code, String body) {
        MethodBeat.i(88329);
        ToggleResponse response = parseCheckResult(code, body);
        MethodBeat.o(88329);
        return response;
    }

    /**
     * Ignores both arguments and always returns code 0 with a fixed localized message.
     */
    protected ToggleResponse createErrorResult(int respnseCode, String message) {
        MethodBeat.i(88326);
        ToggleResponse response = new ToggleResponse();
        response.setState(false);
        response.setCode(0);
        response.setMessage(context.getResources().getString(R.string.bsu));
        MethodBeat.o(88326);
        return response;
    }

}
