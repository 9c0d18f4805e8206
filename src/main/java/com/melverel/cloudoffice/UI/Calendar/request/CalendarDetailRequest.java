package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.JsonResult;

public class CalendarDetailRequest extends CalendarRequest<JsonResult> {

    public CalendarDetailRequest(Context context, String mid, String duid, String userId) {
        super(context, mid);
        MethodBeat.i(43541);
        params = new RequestParams();
        params.put("", duid);
        params.put("user_id", userId);
        MethodBeat.o(43541);
    }

    @Override
    public Object parseResponse(int code, String json) {
        MethodBeat.i(43545);
        JsonResult result = parseResult(code, json);
        MethodBeat.o(43545);
        return result;
    }

    public JsonResult parseResult(int code, String json) {
        MethodBeat.i(43542);
        JsonResult reply = JsonResult.parseResult(json);
        onResult(reply);
        MethodBeat.o(43542);
        return null;
    }

    @Override
    public void onFailure(int code, String msg) {
        MethodBeat.i(43543);
        JsonResult rawResult = new JsonResult(code, msg);
        onResult(rawResult);
        MethodBeat.o(43543);
    }

    @Override
    public String detach() {
        MethodBeat.i(43544);
        String key = buildCalendarUrl(R.string.i4);
        MethodBeat.o(43544);
        return key;
    }

}
