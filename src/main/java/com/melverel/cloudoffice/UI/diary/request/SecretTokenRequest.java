package com.melverel.cloudoffice.UI.diary.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.model.TokenResponse;
import com.melverel.cloudoffice.Util.ApiUrls;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能说明：获取日记令牌
 */
public class SecretTokenRequest extends ListPresenter {

    @Override
    public String getUrl() {
        MethodBeat.i(88349);
        String url = ApiUrls.getInstance().getResourceUrl(R.string.b_q);
        MethodBeat.o(88349);
        return url;
    }

    /**
     * The client marker is written into the caller's params object, so the caller's instance gains
     * "client=android".
     */
    public SecretTokenRequest(RequestParams params, Context context) {
        super(params, context);
        MethodBeat.i(88346);
        params.put("client", "android");
        MethodBeat.o(88346);
    }

    /**
     * Maps the JSON boolean state to 1 or 0; the token is set only when a "data" object exists,
     * otherwise it stays unset.
     */
    protected TokenResponse parseToken(int httpCode, String body) {
        MethodBeat.i(88347);

        TokenResponse response = new TokenResponse();

        try {
            JSONObject json = new JSONObject(body);
            JSONObject data = json.optJSONObject("data");
            response.setState(json.optBoolean("state"));
            response.setMessage(json.optString("message"));
            response.setCode(json.optInt("code"));
            if (data != null) {
                response.setToken(data.optString("token"));
            }
        } catch (JSONException e) {
            response.setState(false);
            response.setMessage(context.getString(R.string.c26));
        }
        MethodBeat.o(88347);
        return response;
    }

    /**
     * Server error bodies are parsed like normal responses, so server messages reach the caller.
     */
    @Override
    protected Object parseError(int statusCode, String body) {
        MethodBeat.i(88351);
        TokenResponse response = parseToken(statusCode, body);
        MethodBeat.o(88351);
        return response;
    }

    @Override
    protected Object createFailure(int respnseCode, String message) {
        MethodBeat.i(88350);
        TokenResponse response = createResult(respnseCode, message);
        MethodBeat.o(88350);
        return response;
    }

    /**
     * Builds a failed result with state 0 that keeps the raw response code and message.
     */
    protected TokenResponse createResult(int respnseCode, String message) {
        MethodBeat.i(88348);
        TokenResponse response = new TokenResponse();
        response.setState(false);
        response.setCode(respnseCode);
        response.setMessage(message);
        MethodBeat.o(88348);
        return response;
    }

}
