package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 以 state 字段判断成功与否的接口请求
 */
public class StateResultRequest extends ModelRequest<TaskResult> {

    public StateResultRequest(RequestParams entityHandler, Context context) {
        super(entityHandler, context);
    }

    @Override
    public TaskResult parseToModel(int statusCode, String json) throws JSONException {
        MethodBeat.i(80742);
        Log.e("parseJson",""+json);
        JSONObject jsonObject = new JSONObject(json);
        // Success is judged by "state" equal to 1, unlike SimpleResultRequest, which reads "data".
        TaskResult result = new TaskResult(jsonObject.optInt("state") == 1, jsonObject.optInt("code"), jsonObject.optString("message"));
        MethodBeat.o(80742);
        return result;
    }

    @Override
    public TaskResult createErrorResult(int errorCode, String error) {
        MethodBeat.i(80743);
        TaskResult bad = new TaskResult(false, errorCode, error);
        MethodBeat.o(80743);
        return bad;
    }

    @Override
    public String detach() {
        MethodBeat.i(80744);
        // A resource path is added to the parent URL.
        String result = super.detach() + getString(R.string.cq4);
        MethodBeat.o(80744);
        return result;
    }
}
