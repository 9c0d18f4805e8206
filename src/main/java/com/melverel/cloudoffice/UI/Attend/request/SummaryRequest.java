package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.PunchStatus;

public class SummaryRequest extends AttendBaseRequest<PunchStatus> {

    public SummaryRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gl);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected PunchStatus onSuccess(int code, String json) {
        return parseSummaryJson(code, json);

    }

    @Override
    protected PunchStatus onFailureResult(int code, String msg) {
        return buildSummaryLocal(code, msg);
    }

    protected PunchStatus parseSummaryJson(int code, String json) {
        PunchStatus status = PunchStatus.parse(json);
        status.setConfigHost(getConfigHost());
        return status;
    }

    protected PunchStatus buildSummaryLocal(int code, String msg) {
        PunchStatus punchStatus = new PunchStatus();
        punchStatus.setSuccess(!true);
        punchStatus.setCode(code);

        punchStatus.setMessage(msg);
        punchStatus.setConfigHost(getConfigHost());
        return punchStatus;
    }

}
