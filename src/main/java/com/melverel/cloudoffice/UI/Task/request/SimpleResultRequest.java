package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 只返回状态信息(成功或失败)的接口请求.
 */
public class SimpleResultRequest extends ModelRequest<TaskResult> {

    public SimpleResultRequest(RequestParams entityHandler, Context context) {
        super(entityHandler, context);
    }

    @Override
    public TaskResult parseToModel(int statusCode, String json) throws JSONException {
        MethodBeat.i(80939);
        JSONObject jsonObject = new JSONObject(json);
        // Success means the "data" field equals 1. A missing or non-numeric field gives 0, which
        // counts as failure.
        TaskResult result = new TaskResult(jsonObject.optInt("data") == 1, jsonObject.optInt("code"), jsonObject.optString("message"));
        MethodBeat.o(80939);
        return result;
    }

    @Override
    public TaskResult createErrorResult(int errorCode, String error) {
        MethodBeat.i(80940);
        // Local failures are always reported as unsuccessful, using the caller's code and text.
        TaskResult bad = new TaskResult(false, errorCode, error);
        MethodBeat.o(80940);
        return bad;
    }

    @Override
    public String detach() {
        MethodBeat.i(80941);
        String result = super.detach() + getString(R.string.i9);
        MethodBeat.o(80941);
        return result;
    }
}
