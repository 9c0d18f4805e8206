/*
 * Sends an invite type and its new limit to /invite/limit and returns an InviteResult whether the
 * call succeeds or fails, the failure path copying the HTTP status and message into it.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

/**
 * 设置某类邀请的人数上限
 */
public class ContactInviteLimitRequest extends BaseContactLoader<InviteResult> {

    /**
     * The limit asked for; the result carries it back as its count.
     */
    private final int limit;

    public ContactInviteLimitRequest(Context context, String gid, String type, int limit) {
        super(context, gid);
        params.put("type", type);
        // The limit is sent as an int and kept so both result paths can report it.
        params.put("limit", limit);
        this.limit = limit;
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("设置邀请上限success, statusCode:" + code + ", " + message);
        InviteResult ok = InviteResult.fromJson(message);
        // Overwrites whatever count the reply parsed, so a limit of 50 returns count 50 even if
        // the server sent another number.
        ok.count = limit;
        return ok;
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("设置邀请上限fail, statusCode:" + code + ", " + message);
        InviteResult result = new InviteResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        result.count = limit;
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/limit";
    }
}
