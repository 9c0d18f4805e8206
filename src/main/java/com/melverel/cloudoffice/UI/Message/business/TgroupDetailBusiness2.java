package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.StringResult;

public class TgroupDetailBusiness2 extends TgroupBaseBusiness {
    private String groupId;

    public TgroupDetailBusiness2(RequestParams params, Context context) {
        super(params, context);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    @Override
    protected StringResult buildSuccessResult(int statusCode, String responseString) {
        // The groupId is attached to the result in both success and failure, so callers can tell
        // apart replies for different groups.
        return (StringResult) new StringResult(groupId).parse(responseString);
    }

    @Override
    protected StringResult buildFailureResult(int statusCode, String responseString) {
        return new StringResult(false, statusCode, responseString, groupId);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.s0);
    }

}
