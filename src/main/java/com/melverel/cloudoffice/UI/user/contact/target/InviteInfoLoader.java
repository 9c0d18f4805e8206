/*
 * Looks up an invitation by its code and returns an InviteInfo, parsed on success or built as
 * failed with the status code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteInfo;

/**
 * 用邀请码读取邀请信息
 */
public class InviteInfoLoader extends BaseContactLoader<InviteInfo> {

    public InviteInfoLoader(Context context, String code) {
        // No organisation is passed, so the request depends only on the code parameter.
        super(context, null);
        params.put("code", code);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("获取邀请信息success, statusCode:" + code + ", " + message);
        return InviteInfo.parse(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("获取邀请信息fail, statusCode:" + code + ", " + message);
        // A failed InviteInfo is built by hand, so callers read the same type either way.
        InviteInfo info = new InviteInfo();
        info.setState(false);
        info.setErrorCode(code);
        info.setErrorMessage(message);
        return info;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/info";
    }
}
