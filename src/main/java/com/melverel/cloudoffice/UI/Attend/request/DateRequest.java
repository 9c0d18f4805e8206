package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.AttendStats;

public class DateRequest extends AttendBaseRequest<AttendStats> {

    public DateRequest(Context context, String ownerId, String date) {
        super(context, ownerId);
        params.put("date", date);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gm);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected AttendStats onSuccess(int code, String json) {
        return parseDateJson(code, json);
    }

    @Override
    protected AttendStats onFailureResult(int code, String msg) {
        return buildDateLocal(code, msg);
    }

    protected AttendStats parseDateJson(int code, String json) {
        return new AttendStats().parse(json);
    }

    protected AttendStats buildDateLocal(int code, String msg) {
        AttendStats attendStats = new AttendStats();
        attendStats.setSuccess(!true);
        attendStats.setMessage(msg);
        return attendStats;
    }

}
