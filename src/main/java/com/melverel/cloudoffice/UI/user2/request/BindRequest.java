package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.account.model.DetailedResponse;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * 绑定手机号
 */
public class BindRequest extends AccountRequest {

    /**
     * This is the same parameter rule as BindMobileRequest, but with raw strings: country is
     * omitted when null or empty.
     */
    public BindRequest(Context context, String mobile, String country, String code) {
        super(context);
        MethodBeat.i(42052);
        this.params.put("mobile", mobile);
        if (!TextUtils.isEmpty(country)) {
            this.params.put("country", country);
        }
        this.params.put("code", code);
        MethodBeat.o(42052);
    }

    protected DetailedResponse buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42053);
        // statusCode is attached so callers can tell HTTP-level results apart from the JSON code.
        DetailedResponse detailedResponse = DetailedResponse.fromJson(content);
        detailedResponse.setStatusCode(statusCode);
        MethodBeat.o(42053);
        return detailedResponse;
    }

    protected DetailedResponse buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42054);
        DetailedResponse detailedResponse = new DetailedResponse();
        // The failure result always reports state false; the raw body content is kept as the
        // message.
        detailedResponse.setState(false);
        detailedResponse.setCode(statusCode);
        detailedResponse.setMessage(content);
        detailedResponse.setStatusCode(statusCode);
        MethodBeat.o(42054);
        return detailedResponse;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Post;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42055);
        // This posts to /user/bind, not /user/bind_mobile.
        String url = AuthHelper.buildUrl("/user/bind");
        MethodBeat.o(42055);
        return url;
    }

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42056);
        Object o = buildBodyModel(status, content);
        MethodBeat.o(42056);
        return o;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42057);
        Object o = buildQueryModel(status, content);
        MethodBeat.o(42057);
        return o;
    }
}
