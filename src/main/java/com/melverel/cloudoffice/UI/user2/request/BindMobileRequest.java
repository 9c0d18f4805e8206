package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.account.model.DetailedResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user2.login.LoginInfo;

/**
 * 绑定手机号
 */
public class BindMobileRequest extends AccountRequest {

    /**
     * The country is sent only when it is non-empty, so the server default applies otherwise. The
     * mobile number and code are always put, even when null.
     */
    public BindMobileRequest(Context context, LoginInfo loginInfo) {
        super(context);
        MethodBeat.i(42041);
        this.params.put("mobile", loginInfo.getMobile());
        if (!TextUtils.isEmpty(loginInfo.getCountry())) {
            this.params.put("country", loginInfo.getCountry());
        }
        this.params.put("code", loginInfo.getVerificationCode());
        MethodBeat.o(42041);
    }

    /** Replaces the verification code taken from the LoginInfo. */
    public void setCode(String code) {
        this.params.put("code", code);
    }

    protected DetailedResponse buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42042);
        // setStatusCode runs on fromJson's result, so fromJson must not return null for
        // unparseable content.
        DetailedResponse detailedResponse = DetailedResponse.fromJson(content);
        detailedResponse.setStatusCode(statusCode);
        MethodBeat.o(42042);
        return detailedResponse;
    }

    protected DetailedResponse buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42043);
        DetailedResponse detailedResponse = new DetailedResponse();
        // A failure always yields state false, with the HTTP status copied into both code and
        // statusCode.
        detailedResponse.setState(false);
        detailedResponse.setCode(statusCode);
        detailedResponse.setMessage(content);
        detailedResponse.setStatusCode(statusCode);
        MethodBeat.o(42043);
        return detailedResponse;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42044);
        // This uses buildUrl rather than buildPassportUrl, unlike the agreement and error-count
        // requests.
        String url = AuthHelper.buildUrl("/user/bind_mobile");
        MethodBeat.o(42044);
        return url;
    }

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42045);
        Object o = buildBodyModel(status, content);
        MethodBeat.o(42045);
        return o;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42046);
        Object o = buildQueryModel(status, content);
        MethodBeat.o(42046);
        return o;
    }
}
