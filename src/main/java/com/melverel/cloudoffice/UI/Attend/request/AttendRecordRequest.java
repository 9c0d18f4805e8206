package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleListResponse;

/**
 * Fetches a ScheduleListResponse by GET from the endpoint built from R.string.h2.
 */
public class AttendRecordRequest extends AttendBaseRequest {

    public AttendRecordRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    protected ScheduleListResponse parseResult(int code, String result) {
        return ScheduleListResponse.parse(result);
    }

    /**
     * The failure result sets success to false and records the given code, with the raw response
     * text as its message.
     */
    protected ScheduleListResponse createDefault(int code, String result) {
        ScheduleListResponse resp = new ScheduleListResponse();
        resp.setCode(code);
        resp.setMessage(result);
        resp.setSuccess(false);
        return resp;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.h2);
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
