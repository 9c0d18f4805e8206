package com.melverel.cloudoffice.UI.Calendar.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;

public class CalendarDataRequest extends ListPresenter {

    public CalendarDataRequest(RequestParams params, Context context) {
        super(params, context);
    }

    protected ApiResponse parseJson(int code, String json) {
        MethodBeat.i(43509);
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.parse(json);
        MethodBeat.o(43509);
        return apiResponse;
    }

    protected ApiResponse parseWithId(int code, String msg) {
        MethodBeat.i(43510);
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setCode(code);
        apiResponse.setMessage(msg);
        MethodBeat.o(43510);
        return apiResponse;
    }

    @Override
    public String getUrl() {
        MethodBeat.i(43511);
        String key = buildKey(R.string.d_y);
        MethodBeat.o(43511);
        return key;
    }

    @Override
    protected Object onFailureResult(int code, String msg) {
        MethodBeat.i(43512);
        Object o = parseWithId(code, msg);
        MethodBeat.o(43512);
        return o;
    }

    @Override
    protected Object parseResponse(int code, String json) {
        MethodBeat.i(43513);
        Object o = parseJson(code, json);
        MethodBeat.o(43513);
        return o;
    }
}
