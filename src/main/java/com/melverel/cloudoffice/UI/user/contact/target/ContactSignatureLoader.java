/*
 * Saves one user's signature in an organisation and returns a SimpleResponse, parsed from the
 * reply on success or built as failed with the status code and message.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.SimpleResponse;

/**
 * 保存联系人的个性签名
 */
public class ContactSignatureLoader extends BaseContactLoader<SimpleResponse> {

    public ContactSignatureLoader(Context context, String gid, String userId, String signature) {
        super(context, gid);
        // Both values are sent as given; a null signature is not replaced here.
        params.put("user_id", userId);
        params.put("sign", signature);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("保存签名success, statusCode:" + code + ", " + message);
        return SimpleResponse.fromJson(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("保存签名fail, statusCode:" + code + ", " + message);
        // A failed SimpleResponse is built by hand, so callers read the same type either way.
        SimpleResponse result = new SimpleResponse();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/sign";
    }
}
