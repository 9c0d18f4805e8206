package com.melverel.cloudoffice.UI.Attend.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.UI.Attend.model.BaseResponse;

public abstract class AttendBaseRequest<T extends BaseResponse> extends RxHttpTask<T> {
    private String userId;

    public AttendBaseRequest(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    protected String getConfigHost() {
        return TextUtils.isEmpty(userId) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : userId;
    }

    protected String buildUrl(int... pathId) {
        return buildPath(getConfigHost(), pathId);
    }
}
