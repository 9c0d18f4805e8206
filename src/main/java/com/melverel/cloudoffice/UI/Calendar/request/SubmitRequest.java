package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.UnionIdModel;

public class SubmitRequest extends CalendarRequest<UnionIdModel> {

    public SubmitRequest(Context context, String calendarId) {
        super(context, calendarId);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43505);
        UnionIdModel result = new UnionIdModel(json);
        onResult((UnionIdModel) result.parse(json));
        MethodBeat.o(43505);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43506);
        UnionIdModel result = new UnionIdModel(code, msg);
        onResult(result);
        MethodBeat.o(43506);
    }

    @Override
    public String detach() {
        MethodBeat.i(43507);
        String s = buildCalendarUrl(R.string.i8);
        MethodBeat.o(43507);
        return s;
    }


    public void addSubmitParams(String eventId, String userId, String processId, String idType, String appId) {
        MethodBeat.i(43508);
        params.put("", eventId);
        params.put("user_id", userId);
        params.put("", processId);
        params.put("", idType);
        params.put("", appId);
        executeRequest(HttpMethod.Post);
        MethodBeat.o(43508);
    }
}
