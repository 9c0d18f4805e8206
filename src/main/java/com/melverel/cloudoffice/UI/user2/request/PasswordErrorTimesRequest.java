package com.melverel.cloudoffice.UI.user2.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.AccountRequest;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.user2.model.UsageCount;

/**
 * 验证登录密码错误次数的 Request
 */
public class PasswordErrorTimesRequest extends AccountRequest{
    /**
     * No parameters are added; this is a GET whose response reports the password error count.
     */
    public PasswordErrorTimesRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected Object onFailure(int status, String content) {
        MethodBeat.i(42039);
        Object o = buildBodyModel(status, content);
        MethodBeat.o(42039);
        return o;
    }

    @Override
    protected Object parseResponse(int status, String content) {
        MethodBeat.i(42040);
        Object o = buildQueryModel(status, content);
        MethodBeat.o(42040);
        return o;
    }

    protected UsageCount buildQueryModel(int statusCode, String content) {
        MethodBeat.i(42036);
        UsageCount result = new UsageCount();
        // The model is filled in place by parse, and its return value is ignored.
        result.parse(content);
        MethodBeat.o(42036);
        return result;
    }

    protected UsageCount buildBodyModel(int statusCode, String content) {
        MethodBeat.i(42037);
        // On failure the model carries only the status code and raw body; count fields keep their
        // defaults.
        UsageCount result = new UsageCount();
        result.setMessage(content);
        result.setCode(statusCode);
        MethodBeat.o(42037);
        return result;
    }

    @Override
    public String getConfigHost() {
        MethodBeat.i(42038);
        String url = AuthHelper.buildPassportUrl("/password/check_old_error_times");
        MethodBeat.o(42038);
        return url;
    }
}
