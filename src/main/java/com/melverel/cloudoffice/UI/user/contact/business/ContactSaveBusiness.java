package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetailWrapper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSaveResult;

/**
 * 保存联系人请求
 *
 */
public class ContactSaveBusiness extends ContactBaseBusiness {

    public ContactSaveBusiness(Context context, String groupId, ContactDetailWrapper wrapper) {
        // groupId goes to the base class, which buildUrl and getGroupId read from.
        super(context, groupId);
        requestParams = new RequestParams();
        // With a null wrapper the request is still sent, with no parameters.
        if (wrapper != null) {
            wrapper.fillRequestParams(requestParams);
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("保存联系人success, statusCode:" + statusCode + ", " + content);
        ContactSaveResult saveResult = ContactSaveResult.fromJson(content);
        // A success reply may carry no contact, hence the check before touching it.
        if (saveResult.contactPush != null) {
            // Stamps the contact with this request's group, since the later local save relies on
            // it.
            saveResult.contactPush.getContact().setGid(getGroupId());
        }
        fillSignature(saveResult);
        saveResult.postEvent();
    }

    @Override
    public String getUrl() {
        return buildUrl(new int[]{2131165566});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("保存联系人fail, statusCode:" + statusCode + ", " + content);
        ContactSaveResult saveResult = new ContactSaveResult();
        saveResult.success = false;
        // The raw body serves as the error text because a failed reply is not parsed.
        saveResult.message = content;
        fillSignature(saveResult);
        saveResult.postEvent();
    }
}
