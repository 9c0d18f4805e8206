package com.melverel.account;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.ActionResult;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Base.http.HttpMethod;

/**
 * Posts the two-step setting together with the verification code and device details, and turns the
 * reply into an ActionResult.
 */
public class TwoStepRequest extends AccountRequest {
    /**
     * Copied onto every result through setSuccess, so callers can tell whether the request was
     * turning the feature on or off.
     */
    private boolean enabled;

    @Override
    protected Object onSuccess(int statusCode, String responseString) {
        MethodBeat.i(34284);
        ActionResult actionResult = buildSuccess(statusCode, responseString);
        MethodBeat.o(34284);
        return actionResult;
    }

    @Override
    protected Object onFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34283);
        ActionResult actionResult = buildFailure(errorCode, errorMessage);
        MethodBeat.o(34283);
        return actionResult;
    }

    public TwoStepRequest(Context context, boolean enabled, String code, int isTrust, String deviceId, String deviceName, String osVer) {
        super(context);
        MethodBeat.i(34279);
        this.enabled = enabled;
        // The server expects state as 1 or 0, not as a boolean.
        this.params.putInt("state", this.enabled ? 1 : 0);
        this.params.put("code", code);
        this.params.putInt("is_trust", isTrust);
        this.params.put("device_id", deviceId);
        this.params.put("device_name", deviceName);
        this.params.put("os_ver", osVer);
        MethodBeat.o(34279);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected ActionResult buildSuccess(int statusCode, String responseString) {
        MethodBeat.i(34280);
        ActionResult actionResult = ActionResult.parse(responseString);
        // Success here means the requested state, not whether the server accepted it; the parsed
        // reply carries that separately.
        actionResult.setSuccess(this.enabled);
        actionResult.setStatusCode(statusCode);
        MethodBeat.o(34280);
        return actionResult;
    }

    protected ActionResult buildFailure(int errorCode, String errorMessage) {
        MethodBeat.i(34281);
        ActionResult actionResult = new ActionResult();
        actionResult.setState(false);
        actionResult.setCode(errorCode);
        actionResult.setMessage(errorMessage);
        // The error code also fills the status code, since a failure has no HTTP status of its own
        // here.
        actionResult.setStatusCode(errorCode);
        actionResult.setSuccess(this.enabled);
        MethodBeat.o(34281);
        return actionResult;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(34282);
        String serverUrl = AuthHelper.buildUrl("/user/two_step");
        MethodBeat.o(34282);
        return serverUrl;
    }
}
