/*
 * Sends a request to remove a list of users from the group given by gid and reports the outcome as
 * a SimpleResponse event, on success and on failure alike. Both paths build a response, stamp it
 * with fillSignature and post it, so listeners get one event per request.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;

import java.util.List;

/**
 * 把成员移出组织，结果以 SimpleResponse 发出
 */
public class RemoveMembersRequest extends ContactBaseRequest {

    public RemoveMembersRequest(Context context, String gid, List<String> userIds) {
        super(context, gid);
        // A null list still sends user_ids, with an empty value; ids ["a","b"] become "a,b".
        params.put("user_ids", userIds == null ? "" : TextUtils.join(",", userIds));
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CloudContactHelper.logInfo("移出成员success, statusCode:" + statusCode + ", " + content);
        SimpleResponse result = SimpleResponse.fromJson(content);
        fillSignature(result);
        result.postEvent();
        // The outcome reaches listeners only through the posted event; the return value carries
        // nothing.
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("移出成员fail, statusCode:" + statusCode + ", " + errorMessage);
        // Built by hand so a failure arrives in the same shape as a success, with the HTTP status
        // as errorCode.
        SimpleResponse result = new SimpleResponse();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = errorMessage;
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String detach() {
        return getStringRes() + "/contact/remove";
    }
}
