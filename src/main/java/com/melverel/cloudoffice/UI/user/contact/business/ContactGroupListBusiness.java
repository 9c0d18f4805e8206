/*
 * Loads the list of contact categories for a group and posts it as a CloudGroupWrapper event. The
 * constructor adds no parameters of its own and only hands the group id to the base class. Both
 * outcomes post a wrapper signed through fillSignature.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroupWrapper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

/**
 * 获取分组列表请求
 *
 */
public class ContactGroupListBusiness extends ContactBaseBusiness {

    public ContactGroupListBusiness(Context context, String groupId) {
        super(context, groupId);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("分组列表success, statusCode:" + statusCode + ", " + content);
        CloudGroupWrapper wrapper = CloudGroupWrapper.fromJson(content);
        fillSignature(wrapper);
        wrapper.postEvent();
    }

    @Override
    public String getUrl() {
        return buildUrl(new int[]{R.string.bdl});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("分组列表fail, statusCode:" + statusCode + ", " + content);
        // A failed load still posts a wrapper, empty and marked unsuccessful, so a listener
        // waiting for this signature gets an answer.
        CloudGroupWrapper wrapper = new CloudGroupWrapper();
        wrapper.success = false;
        wrapper.message = content;
        fillSignature(wrapper);
        wrapper.postEvent();
    }
}
