/*
 * Fetches one contact's details by user id within a group and posts them through
 * ContactDetailEvent. Both the success and the failure path deliver a ContactDetailWrapper with
 * this request's signature, so a listener gets one event type either way and checks its success
 * flag.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetailWrapper;
import com.melverel.cloudoffice.UI.user.contact.event.ContactDetailEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

/**
 * 获取某个联系人详情请求
 *
 */
public class ContactDetailBusiness extends ContactBaseBusiness {

    public ContactDetailBusiness(Context context, String userId, String groupId) {
        super(context, groupId);
        requestParams = new RequestParams();
        requestParams.put("user_id", userId);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("联系人详情success:" + content);
        ContactDetailWrapper wrapper = ContactDetailWrapper.fromJson(content);
        ContactDetailEvent.postDetail(wrapper, getSignature());
    }

    @Override
    public String getUrl() {
        // The address comes from a string resource through the base class's buildUrl, not from
        // buildPathUrl.
        return buildUrl(new int[]{R.string.bdu});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("联系人详情fail:" + content);
        // A failed call posts an empty wrapper marked unsuccessful, with the raw response body as
        // its message.
        ContactDetailWrapper wrapper = new ContactDetailWrapper();
        wrapper.success = false;
        wrapper.message = content;
        ContactDetailEvent.postDetail(wrapper, getSignature());
    }
}
