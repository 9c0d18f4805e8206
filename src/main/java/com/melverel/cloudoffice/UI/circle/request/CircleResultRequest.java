package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryList3;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

public class CircleResultRequest extends AbstractCircleRequest {
    public CircleResultRequest(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * Always reports 41352, even when parsing fails. In that case the result holds only what was
     * read before the error.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87926);
        CategoryList3 categoryList3 = new CategoryList3();
        try {
            categoryList3.parseJson(str);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        this.callback.dispalyResult(41352, categoryList3);
        Boolean bool = true;
        MethodBeat.o(87926);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87927);
        this.callback.dispalyResult(41353, getResourceText(R.string.bt_));
        MethodBeat.o(87927);
    }
}
