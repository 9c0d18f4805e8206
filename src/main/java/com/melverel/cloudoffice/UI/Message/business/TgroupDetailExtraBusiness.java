package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;

/**
 * Same parsing as TgroupDetailBusiness2, but it targets another endpoint.
 */
public class TgroupDetailExtraBusiness extends TgroupDetailBusiness2 {

    public TgroupDetailExtraBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.o3);
    }

    private String messageId;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
