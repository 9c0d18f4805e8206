package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class CircleUidRequest extends AbstractCircleRequest {
    public CircleUidRequest(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * The sub key is taken from the "uid" param, or empty, and set before parsing, so parsing can
     * use it. Success reports 41222; failure or bad JSON reports 41223.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87885);
        try {
            CirclePermission circlePermission = new CirclePermission();
            circlePermission.setSubKey(this.params.containsKey("uid") ? this.params.get("uid").toString() : "");
            circlePermission.parseJson(str);
            if (circlePermission.isSuccess()) {
                this.callback.dispalyResult(41222, circlePermission);
            } else {
                this.callback.dispalyResult(41223, circlePermission.getMessage());
            }
        } catch (JSONException e) {
            this.callback.dispalyResult(41223, getResourceText(R.string.c26));
        }
        Boolean bool = true;
        MethodBeat.o(87885);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87886);
        this.callback.dispalyResult(41223, getResourceText(R.string.bt_));
        MethodBeat.o(87886);
    }
}
