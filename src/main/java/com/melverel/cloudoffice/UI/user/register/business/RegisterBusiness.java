package com.melverel.cloudoffice.UI.user.register.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.login.business.NormalLoginBusiness;
import com.melverel.cloudoffice.UI.user.login.entity.Account;
import com.melverel.cloudoffice.UI.user.login.entity.LoginParams;
import com.melverel.cloudoffice.UI.user.register.event.RegisterEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers by phone and SMS code, with an optional password. On success it builds a logged-in
 * Account from the same response.
 */
public class RegisterBusiness extends BaseBusiness {

    private String mobile;
    private String password;

    public RegisterBusiness(Context mContext) {
        super(mContext);
        params = new RequestParams();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The account is parsed only when the state field is 1. Any other value is reported
            // with the server message.
            if (jsonObject.optInt("state") == 1) {
                LoginParams loginParams = new LoginParams();
                // The login parameters come from the values stored in requestRegister. That call
                // must run first, or they are null.
                loginParams.account = mobile;
                // registration without a password falls back to a default one
                loginParams.password = TextUtils.isEmpty(password) ? "DEFAULT_PASSWORD_PLACEHOLDER" : password;
                // The register response is parsed as a login response, so both endpoints must
                // return the same account fields.
                Account account = new NormalLoginBusiness(context, loginParams).buildAccount(content);
                EventBus.getDefault().post(new RegisterEvent(true, account));
            } else {
                // A status code of 0 marks a failure reported in the response body.
                onFailure(0, jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(0, context.getString(R.string.network_unusable));
        }
    }

    @Override
    public void onFailure(int statusCode, String content) {
        EventBus.getDefault().post(new RegisterEvent(false, content));
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_register);
    }

    /**
     * The password field is left out of the request when it is empty or null, so the server
     * decides how to handle a missing password.
     */
    public void requestRegister(String phone, String vCode, String password) {
        this.mobile = phone;
        this.password = password;
        params.put("mobile", phone);
        params.put("vcode", vCode);
        if (!TextUtils.isEmpty(password)) {
            params.put("passwd", password);
        }

        sendRequest(HttpRequestType.Post);
    }
}
