package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.CalendarMarkListResponse;

public class DetailRequest extends AttendBaseRequest<CalendarMarkListResponse> {

    public DetailRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    public String detach() {
        return buildUrl(R.string.g_);
    }

    @Override
    protected CalendarMarkListResponse onSuccess(int code, String json) {
        return parseDetailJson(code, json);
    }

    @Override
    protected CalendarMarkListResponse onFailureResult(int code, String msg) {
        return buildDetailLocal(code, msg);
    }

    protected CalendarMarkListResponse parseDetailJson(int code, String json) {
        return CalendarMarkListResponse.parse(json);
    }

    protected CalendarMarkListResponse buildDetailLocal(int code, String msg) {
        CalendarMarkListResponse listResponse = new CalendarMarkListResponse();
        listResponse.setCode(code);

        listResponse.setMessage(msg);
        listResponse.setSuccess(!true);
        return listResponse;
    }
}
