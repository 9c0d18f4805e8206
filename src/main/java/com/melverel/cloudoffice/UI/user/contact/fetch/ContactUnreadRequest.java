/*
 * Asks /invite/unread for pending request counts, adding no parameters of its own, and returns a
 * ContactUnreadResult on both paths: parsed from the reply, or failed with the HTTP status and
 * message.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactUnreadResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

/**
 * 读取各组织未处理的联系人申请数（红点）
 */
public class ContactUnreadRequest extends BaseContactLoader<ContactUnreadResult> {

    public ContactUnreadRequest(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("获取申请红点success, statusCode:" + code + ", " + message);
        // Parsing catches JSONException, so a malformed reply comes back as a failed result rather
        // than an exception.
        return ContactUnreadResult.fromJson(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("获取申请红点fail, statusCode:" + code + ", " + message);
        ContactUnreadResult result = new ContactUnreadResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/unread";
    }
}
