package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSetManagerResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSetManagerResultEvent;

/**
 * 设置成员为管理员请求
 *
 */
public class ContactSetManagerBusiness extends ContactBaseBusiness {

    private String userId;
    private boolean isManager;

    public ContactSetManagerBusiness(Context context, String groupId, String userId, boolean isManager) {
        super(context, groupId);
        this.userId = userId;
        this.isManager = isManager;
        requestParams = new RequestParams();
        requestParams.put("user_id", userId);
        // Unsetting sends "2", not "0"; the server uses 1 and 2 for the two roles.
        requestParams.put("is_manager", isManager ? "1" : "2");
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("设置管理员success, statusCode:" + statusCode + ", " + content);
        ContactSetManagerResult setManagerResult = ContactSetManagerResult.fromJson(content);
        // resultData carries the affected user id, so the listener knows whose role changed.
        setManagerResult.resultData = userId;
        setManagerResult.manager = isManager;
        ContactSetManagerResultEvent.postSetManagerResult(setManagerResult, getSignature());
    }

    @Override
    public String getUrl() {
        return buildUrl(new int[]{2131165567});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("设置管理员fail, statusCode:" + statusCode + ", " + content);
        ContactSetManagerResult setManagerResult = new ContactSetManagerResult();
        setManagerResult.success = false;
        // The failure result carries neither user id nor role, only success=false.
        ContactSetManagerResultEvent.postSetManagerResult(setManagerResult, getSignature());
    }
}
