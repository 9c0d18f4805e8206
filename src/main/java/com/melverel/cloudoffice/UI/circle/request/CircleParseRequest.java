package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class CircleParseRequest extends AbstractCircleRequest {
    public CircleParseRequest(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * Reports 41232 with whatever parseJson returns, without checking success. Only a
     * JSONException reports 41233.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87932);
        try {
            this.callback.dispalyResult(41232, new CircleMemberList().parseJson(str));
        } catch (JSONException e) {
            this.callback.dispalyResult(41233, getResourceText(R.string.c26));
        }
        Boolean bool = true;
        MethodBeat.o(87932);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87933);
        this.callback.dispalyResult(41233, getResourceText(R.string.bt_));
        MethodBeat.o(87933);
    }
}
