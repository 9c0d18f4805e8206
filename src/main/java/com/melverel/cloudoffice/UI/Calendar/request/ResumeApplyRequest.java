package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.StateModel;

public class ResumeApplyRequest extends CalendarRequest<StateModel> {

    public ResumeApplyRequest(Context context, String calendarId) {
        super(context, calendarId);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43554);
        StateModel result = new StateModel();
        onResult((StateModel) result.parse(json));
        MethodBeat.o(43554);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43555);
        StateModel result = new StateModel(code, msg);
        onResult(result);
        MethodBeat.o(43555);
    }

    @Override
    public String detach() {
        MethodBeat.i(43556);
        String s = buildCalendarUrl(R.string.a55);
        MethodBeat.o(43556);
        return s;
    }


    public void addPostParams(String eventId, String applyId, String state, String userId) {
        MethodBeat.i(43557);
        params.put("", eventId);
        params.put("resume_id", applyId);
        params.put("type", state);
        params.put("user_id", userId);
        executeRequest(HttpMethod.Post);
        MethodBeat.o(43557);
    }
}
