package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;

/**
 * Posts an attend_id and apply_id pair and parses the reply as an AttendRecordResponse.
 */
public class AttendApplyRequest extends AttendBaseRequest {

    public AttendApplyRequest(Context context, String configHost, String attendId, String applyId) {
        super(context, configHost);
        params.put("attend_id", attendId);
        params.put("apply_id", applyId);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    protected AttendRecordResponse parseResult(int code, String result) {
        return AttendRecordResponse.parse(result);
    }

    /**
     * The failure result sets only success false and the raw text as its message. Unlike the other
     * requests here, the code is not recorded.
     */
    protected AttendRecordResponse createDefault(int code, String result) {
        AttendRecordResponse resp = new AttendRecordResponse();
        resp.setSuccess(false);
        resp.setMessage(result);
        return resp;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.h4);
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
