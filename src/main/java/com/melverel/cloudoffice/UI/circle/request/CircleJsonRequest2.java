package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class CircleJsonRequest2 extends AbstractCircleRequest {
    public CircleJsonRequest2(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * Reports 41216 with the member list on success, otherwise 41217 with its message. A
     * JSONException reports 41217 with the c26 string. Always returns true.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87910);
        try {
            CircleMemberList circleMemberList = new CircleMemberList();
            circleMemberList.parseJson(str);
            if (circleMemberList.isSuccess()) {
                this.callback.dispalyResult(41216, circleMemberList);
            } else {
                this.callback.dispalyResult(41217, circleMemberList.getMessage());
            }
        } catch (JSONException e) {
            this.callback.dispalyResult(41217, getResourceText(R.string.c26));
        }
        Boolean bool = true;
        MethodBeat.o(87910);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87911);
        this.callback.dispalyResult(41217, getResourceText(R.string.bt_));
        MethodBeat.o(87911);
    }
}
