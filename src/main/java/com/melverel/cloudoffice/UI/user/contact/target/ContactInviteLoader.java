/*
 * Invites one mobile number to an organisation, optionally as a resend, and returns an InviteInfo
 * parsed from the reply or built as failed from the status code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;

/**
 * 按手机号邀请成员加入组织；retry 表示再次发送邀请
 */
public class ContactInviteLoader extends BaseContactLoader<InviteInfo> {

    public ContactInviteLoader(Context context, String gid, String mobile, boolean retry) {
        super(context, gid);
        params.put("mobile", mobile);
        // The resend flag is sent as "1" or "0"; a first invite sends "0" explicitly.
        params.put("resend", retry ? "1" : "0");
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("邀请成员success, statusCode:" + code + ", " + message);
        return InviteInfo.parse(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("邀请成员fail, statusCode:" + code + ", " + message);
        // A failed InviteInfo is built by hand, so callers read the same type on every path.
        InviteInfo info = new InviteInfo();
        info.setState(false);
        info.setErrorCode(code);
        info.setErrorMessage(message);
        return info;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/mobile";
    }
}
