package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.AttendRequestParams;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleDetailResponse;

/**
 * Saves attendance data, built by AttendRequestParams.buildParams, by POST to the R.string.gt
 * endpoint.
 */
public class AttendSaveRequest extends AttendBaseRequest {

    public AttendSaveRequest(Context context, String configHost, AttendRequestParams params) {
        super(context, configHost);
        // Runs after super, so it replaces whatever retryCount the base constructor set. This
        // request starts with a retry count of zero.
        retryCount = 0;
        putParams(params.buildParams());
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected ScheduleDetailResponse parseResult(int code, String result) {
        // Both the success and the failure results set getConfigHost() as their payload, so either
        // one reports the host it was sent with.
        ScheduleDetailResponse resp = ScheduleDetailResponse.parse(result);
        resp.setPayload(getConfigHost());
        return resp;
    }

    protected ScheduleDetailResponse createDefault(int code, String result) {
        ScheduleDetailResponse resp = new ScheduleDetailResponse();
        resp.setSuccess(false);
        resp.setCode(code);
        resp.setMessage(result);
        resp.setPayload(getConfigHost());
        return resp;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gt);
    }

    @Override
    protected Object onSuccess(int code, String result) {
        return parseResult(code, result);
    }

    @Override
    protected Object onFailureResult(int code, String result) {
        return createDefault(code, result);
    }
}
