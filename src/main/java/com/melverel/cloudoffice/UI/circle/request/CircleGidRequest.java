package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

public class CircleGidRequest extends AbstractCircleRequest {
    public CircleGidRequest(RequestParams requestParams, Context context, UploadCallback uploadCallback) {
        super(requestParams, context, uploadCallback);
    }

    /**
     * Without a "gid" param, an empty gid is used. A null body skips parsing, and the reply's state alone
     * decides. Any exception reports 14 with the c26 string. Always returns true.
     */
    @Override
    public Object parseResponse(int i, String str) {
        MethodBeat.i(87900);
        try {
            String gid = this.params.containsKey("gid") ? this.params.get("gid").toString() : "";
            CategoryList categoryList = new CategoryList();
            if (str != null) {
                categoryList.parseResponse(str, gid);
            }
            if (categoryList.isState()) {
                this.callback.dispalyResult(13, categoryList);
            } else {
                this.callback.dispalyResult(14, categoryList.getMessage());
            }
        } catch (Exception e) {
            this.callback.dispalyResult(14, getResourceText(R.string.c26));
        }
        Boolean bool = true;
        MethodBeat.o(87900);
        return bool;
    }

    @Override
    public void onFailure(int i, String str) {
        MethodBeat.i(87901);
        this.callback.dispalyResult(15, getResourceText(R.string.bt_));
        MethodBeat.o(87901);
    }
}
