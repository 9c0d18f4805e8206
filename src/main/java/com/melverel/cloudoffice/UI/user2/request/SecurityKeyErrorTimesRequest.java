package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;

/**
 * 验证安全密钥错误次数的 Request
 */
public class SecurityKeyErrorTimesRequest extends AccountRequest{
    /**
     * This has the same shape as PasswordErrorTimesRequest, differing only in its endpoint.
     */
    public SecurityKeyErrorTimesRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42061);
        Object o = buildBodyModel(status, content);
        MethodBeat.o(42061);
        return o;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42062);
        Object o = buildQueryModel(status, content);
        MethodBeat.o(42062);
        return o;
    }

    protected UsageCount buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42058);
        UsageCount result = new UsageCount();
        // The model is filled in place by parse, and its return value is ignored.
        result.parse(content);
        MethodBeat.o(42058);
        return result;
    }

    protected UsageCount buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42059);
        // On failure the model carries only the status code and raw body; count fields keep their
        // defaults.
        UsageCount result = new UsageCount();
        result.setMessage(content);
        result.setCode(statusCode);
        MethodBeat.o(42059);
        return result;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42060);
        String url = AuthHelper.buildPassportUrl("/user/security_key_error_times");
        MethodBeat.o(42060);
        return url;
    }
}
