package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.entity.ContactCombineWrapper;
import com.melverel.cloudoffice.UI.user.contact.event.ContactCombineEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

/**
 * 获取组合分组列表请求
 *
 */
public class ContactCombineListBusiness extends ContactBaseBusiness {

    private String gid;

    public ContactCombineListBusiness(Context context, String gid) {
        super(context, gid);
        this.gid = gid;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("组合分组列表success, statusCode:" + statusCode + ", " + content);
        ContactCombineWrapper wrapper = ContactCombineWrapper.fromJson(content, gid);
        ContactCombineEvent.postCombine(wrapper, getSignature());
    }

    @Override
    public String getUrl() {
        return buildPathUrl("/contact/combine_list");
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("组合分组列表fail, statusCode:" + statusCode + ", " + content);
        ContactCombineWrapper wrapper = new ContactCombineWrapper();
        wrapper.gid = gid;
        wrapper.success = false;
        wrapper.message = content;
        ContactCombineEvent.postCombine(wrapper, getSignature());
    }
}
