package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.BaseEvent;

public abstract class BaseMessageBusiness2 extends BaseNetworkTask {

    public BaseMessageBusiness2(Context context) {
        super(context);
    }

    public BaseMessageBusiness2(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Only clears the flag. It sets no text.
     */
    public void handleResponse(BaseEvent baseEvent) {
        baseEvent.setFlag(false);
    }

    public String getView() {
        return context.getString(R.string.c26);
    }

    @Override
    public String getResourceText(int formatResId) {
        return context.getString(formatResId);
    }

    /**
     * The keys are appended to the given prefix instead of the current user code.
     */
    public String getFormattedString(String tenantString, int... keys) {
        return buildHeaderUrl(tenantString, keys);
    }

    /**
     * The URL is prefixed with the current user's code.
     */
    public String getTenantString(int... key) {
        return buildHeaderUrl(YYWCloudOfficeApplication.getInstance().getCurrentUserCode(),key);
    }

}
