package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Attend.model.AttendSchedule;

public class RecordRequest extends AttendBaseRequest<AttendSchedule> {

    public RecordRequest(Context context, String ownerId) {
        super(context, ownerId);
    }

    @Override
    public String detach() {
        return buildUrl(R.string.gj);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected AttendSchedule onSuccess(int code, String json) {
        return parseRecordJson(code, json);
    }

    @Override
    protected AttendSchedule onFailureResult(int code, String msg) {
        return buildRecordLocal(code, msg);
    }

    protected AttendSchedule parseRecordJson(int code, String json) {
        AttendSchedule schedule = AttendSchedule.fromJson(json);
        schedule.setConfigHost(getConfigHost());
        return schedule;
    }

    protected AttendSchedule buildRecordLocal(int code, String msg) {
        AttendSchedule schedule = new AttendSchedule();
        schedule.setSuccess(!true);

        schedule.setCode(code);
        schedule.setMessage(msg);
        schedule.setConfigHost(getConfigHost());
        return schedule;
    }


}
