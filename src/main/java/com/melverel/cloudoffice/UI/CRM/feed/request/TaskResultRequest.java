package com.melverel.cloudoffice.UI.CRM.feed.request;

import android.content.Context;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskResultRequest extends ModelRequest<TaskResult> {

    public TaskResultRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public TaskResult parseToModel(int httpCode, String response) throws JSONException {
        MethodBeat.i(51640);
        // A body that is not a JSON object throws JSONException to the caller. Success requires
        // state to equal 1.
        JSONObject object = new JSONObject(response);
        Log.e("responseString", response);
        TaskResult taskResult = new TaskResult(object.optInt("state") == 1, object.optInt("code"), object.optString("message"));

        MethodBeat.o(51640);
        return taskResult;
    }


    @Override
    public String detach() {
        MethodBeat.i(51641);
        // super.detach() is evaluated twice, once for the log and once for the result.
        Log.e("1111111", "" + super.detach());
        String str = super.detach() + getResourceText(R.string.g3);
        MethodBeat.o(51641);
        return str;
    }

    @Override
    public TaskResult createErrorResult(int errorCode, String errorMessage) {

        // Errors yield a null TaskResult, so callers must handle null.
        return null;
    }

}
