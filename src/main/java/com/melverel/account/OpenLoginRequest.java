package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.login.PlatformLoginParams;
import com.melverel.account.model.AccountResponse;
import com.melverel.util2.ApiHelperFactory;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.a.http.RequestParams;

/**
 * Logs in with a third-party platform account and returns an AccountResponse either way.
 */
public class OpenLoginRequest extends AccountRequest {
    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34358);
        AccountResponse response = buildSuccess(statusCode, responseString);
        MethodBeat.o(34358);
        return response;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34357);
        AccountResponse response = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34357);
        return response;
    }

    public OpenLoginRequest(Context context, PlatformLoginParams params) {
        super(context);
        MethodBeat.i(34353);
        // Page is set to 0 before params are replaced; the later params replacement does not reset
        // it.
        setPage(0);
        // Replaces the base params, so only the fields from PlatformLoginParams are sent.
        this.params = new RequestParams(params.buildParams());
        MethodBeat.o(34353);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected AccountResponse buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34354);
        ApiHelperFactory apiHelperFactory = ApiHelperFactory.get(this.context);
        if (apiHelperFactory.isDebugEnabled()) {
            // The full raw reply is written to the file log only when debug is on, and flushed at
            // once so it survives a crash.
            apiHelperFactory.getFileLogger().log("第三方账号登录success -> " + responseString).newLine().flush();
        }
        AccountResponse response = AccountResponse.fromJson(responseString);
        response.setStatusCode(statusCode);
        MethodBeat.o(34354);
        return response;
    }

    protected AccountResponse buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34355);
        ApiHelperFactory apiHelperFactory = ApiHelperFactory.get(this.context);
        if (apiHelperFactory.isDebugEnabled()) {
            apiHelperFactory.getFileLogger().log("第三方账号登录fail -> statusCode = " + errorCode + ", errorMessage = " + errorMessage).newLine().flush();
        }
        AccountResponse response = new AccountResponse();
        response.setState(false);
        response.setCode(errorCode);
        // Code and status code both get the error code, because a failure has no separate HTTP
        // status here.
        response.setStatusCode(errorCode);
        response.setMessage(errorMessage);
        MethodBeat.o(34355);
        return response;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34356);
        String serverUrl = AuthHelper.buildPassportUrl("/login/open");
        MethodBeat.o(34356);
        return serverUrl;
    }
}
