/*
 * Deletes invite records at /invite/remove, selected by invite ids, invited mobiles, type and
 * state. It returns an InviteRemoveResult: parsed on success, or failed with the HTTP status and
 * message.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteRemoveResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

import java.util.List;

/**
 * 删除邀请记录：ids 为邀请 id，mobiles 为被邀请的手机号
 */
public class InviteRemoveRequest extends BaseContactLoader<InviteRemoveResult> {

    public InviteRemoveRequest(Context context, String gid, List<String> ids, List<String> mobiles,
                               String type, String state) {
        super(context, gid);
        // Null lists are left out, but an empty list still sends the key with an empty string,
        // since TextUtils.join of nothing is empty.
        if (ids != null) {
            params.put("ids", TextUtils.join(",", ids));
        }
        if (mobiles != null) {
            params.put("mobiles", TextUtils.join(",", mobiles));
        }
        // Type and state are sent only when non-empty, so null and "" both leave the filter off.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(state)) {
            params.put("state", state);
        }
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("删除邀请success, statusCode:" + code + ", " + message);
        return InviteRemoveResult.fromJson(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("删除邀请fail, statusCode:" + code + ", " + message);
        // Built by hand so both paths give callers the same result type.
        InviteRemoveResult result = new InviteRemoveResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/remove";
    }
}
