package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.ActionResult;
import com.melverel.cloudoffice.Util.Logger;

public class BlockTalkGroupQrcodeBusiness extends TgroupBaseBusiness<ActionResult> {

    public BlockTalkGroupQrcodeBusiness(RequestParams params, Context context, String groupId) {
        super(params, context, groupId);
    }

    @Override
    protected ActionResult buildSuccessResult(int statusCode, String responseString) {
        // The raw response is logged before parsing.
        Logger.debug("BlockTalkGroupQrcodeBusiness responseString=" + responseString);
        return (ActionResult) new ActionResult().parse(responseString);
    }

    @Override
    protected ActionResult buildFailureResult(int statusCode, String responseString) {
        return new ActionResult(false, statusCode, responseString);
    }

    @Override
    public String detach() {
        // The URL is built on getView() text rather than the tenant code.
        return buildHeaderUrl(getView(), R.string.h9);
    }

    private String view;

    public String getView() {
        return view;
    }
}
