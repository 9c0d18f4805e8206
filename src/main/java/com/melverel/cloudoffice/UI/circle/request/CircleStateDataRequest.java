package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.SelectItem;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleStateDataRequest extends AbstractCircleRequest {
    public CircleStateDataRequest(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * A body that is not JSON becomes an empty object. It still reports 41350, with the defaults
     * false, "" and 0.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87851);
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e2) {
            e2.printStackTrace();
            jSONObject = new JSONObject();
        }
        SelectItem selectItem = new SelectItem();
        selectItem.setEnabled(jSONObject.optBoolean("state"));
        selectItem.setTitle(jSONObject.optString("message"));
        selectItem.setPosition(jSONObject.optInt("data"));
        this.callback.dispalyResult(41350, selectItem);
        Boolean bool = true;
        MethodBeat.o(87851);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87852);
        this.callback.dispalyResult(41351, getResourceText(R.string.bt_));
        MethodBeat.o(87852);
    }
}
