package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleStateRequest extends AbstractCircleRequest {
    public CircleStateRequest(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * Reads "state" and "message". On success it reports 41252 with the result, otherwise 41253
     * with the server message. A body that is not JSON reports 41253 with the c26 string. Always
     * returns true.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87853);
        try {
            BaseResult baseResult = new BaseResult();
            JSONObject jSONObject = new JSONObject(str);
            baseResult.setSuccess(jSONObject.optBoolean("state"));
            baseResult.setMessage(jSONObject.optString("message"));
            if (baseResult.isSuccess()) {
                this.callback.dispalyResult(41252, baseResult);
            } else {
                this.callback.dispalyResult(41253, baseResult.getMessage());
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
            this.callback.dispalyResult(41253, getResourceText(R.string.c26));
        }
        Boolean bool = true;
        MethodBeat.o(87853);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87854);
        this.callback.dispalyResult(41253, getResourceText(R.string.bt_));
        MethodBeat.o(87854);
    }
}
