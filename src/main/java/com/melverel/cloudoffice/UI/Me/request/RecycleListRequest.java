package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.account.AccountRequest;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.entity.UnusualResponse;

/**
 * A GET request to the passport host that always returns an UnusualResponse.
 */
public class RecycleListRequest extends AccountRequest {
    public RecycleListRequest(Context context) {
        super(context);
    }

    @Override
    public String getConfigHost() {
        // The host comes from the passport URL built from a string resource, not from the default
        // config.
        return AuthHelper.buildPassportUrl(getString(R.string.bkz));
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected UnusualResponse parseResponse(int statusCode, String response) {
        return parseResult(statusCode, response);
    }

    @Override
    protected UnusualResponse parseError(int statusCode, String response) {
        // Error responses are not parsed. The status code and raw body become the code and
        // message.
        return buildResult(statusCode, response);
    }

    /**
     * Parse results are not checked here. Whatever parse leaves in the object is returned.
     */
    protected UnusualResponse parseResult(int statusCode, String response) {
        UnusualResponse result = new UnusualResponse();
        result.parse(response);
        return result;
    }


    protected UnusualResponse buildResult(int statusCode, String errorMsg) {
        UnusualResponse response = new UnusualResponse();
        response.setCode(statusCode);
        response.setMessage(errorMsg);
        return response;
    }
}
