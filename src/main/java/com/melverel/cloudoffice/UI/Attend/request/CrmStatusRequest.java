package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.feed.CRMViewCallback;
import com.melverel.cloudoffice.UI.CRM.feed.request.DynamicInfoLoader;

public class CrmStatusRequest extends DynamicInfoLoader {
    public CrmStatusRequest(RequestParams params, Context context, CRMViewCallback callback) {
        super(params, context, callback);
    }

    @Override
    public int getView() {
        return R.string.gd;
    }
}
